/*
 * Sets the data manager on an already built CommunityCommentPresenter, reading the value from the
 * provider on each injectMembers call and delegating to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.communityComment;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityCommentPresenter_MembersInjector implements MembersInjector<CommunityCommentPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCommentPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityCommentPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityCommentPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityCommentPresenter instance) {
    // The only injected field lives in BaseAbsPresenter, so this delegates to that class's
    // injector.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
