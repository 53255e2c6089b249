/*
 * Builds CommunityCommentPresenter instances for Dagger. get() calls the no-argument constructor,
 * then sets the data manager field inherited from BaseAbsPresenter from the provider, reading the
 * provider on each call.
 */
package com.dravetra.dravetra.ui.communityComment;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityCommentPresenter_Factory implements Factory<CommunityCommentPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCommentPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityCommentPresenter get() {
    CommunityCommentPresenter instance = newInstance();
    // Must run after construction: until then the inherited data manager is null and any request
    // would fail.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityCommentPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CommunityCommentPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Returns a presenter with no data manager set; callers must inject it themselves.
   */
  public static CommunityCommentPresenter newInstance() {
    return new CommunityCommentPresenter();
  }
}
