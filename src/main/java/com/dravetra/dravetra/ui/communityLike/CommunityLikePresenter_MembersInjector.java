/*
 * Dagger members injector that fills the presenter's inherited DataManager field. create wraps a
 * provider, and each injectMembers call takes a value from that provider and passes it to the base
 * presenter's injector.
 */
package com.dravetra.dravetra.ui.communityLike;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityLikePresenter_MembersInjector implements MembersInjector<CommunityLikePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityLikePresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityLikePresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityLikePresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityLikePresenter instance) {
    // The field is declared in the base presenter, so the base class's static injector helper does
    // the assignment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
