/*
 * Dagger factory for CommunityFollowingPresenter. get builds a presenter with the no-argument
 * constructor and then injects mDataManager from the provider through
 * BaseAbsPresenter_MembersInjector, so each get returns a new presenter. create only wraps the
 * provider. newInstance returns a presenter without that injection.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityFollowingPresenter_Factory implements Factory<CommunityFollowingPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityFollowingPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityFollowingPresenter get() {
    CommunityFollowingPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityFollowingPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityFollowingPresenter_Factory(mDataManagerProvider);
  }

  public static CommunityFollowingPresenter newInstance() {
    return new CommunityFollowingPresenter();
  }
}
