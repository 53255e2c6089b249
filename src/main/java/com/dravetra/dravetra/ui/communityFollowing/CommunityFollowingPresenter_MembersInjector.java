/*
 * Injects the DataManager into an existing CommunityFollowingPresenter through the same
 * BaseAbsPresenter_MembersInjector call the factory uses. Each injectMembers call reads the
 * provider again, so whether presenters share one DataManager depends on how that provider is
 * scoped.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityFollowingPresenter_MembersInjector implements MembersInjector<CommunityFollowingPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityFollowingPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityFollowingPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityFollowingPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityFollowingPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
