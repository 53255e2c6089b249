/*
 * Builds a new presenter on each get call and fills its data manager from the provider through the
 * base presenter's injector. create wraps a provider in a factory. newInstance only constructs the
 * presenter and does not inject it.
 */
package com.dravetra.dravetra.ui.communityFollower;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityFollowerPresenter_Factory implements Factory<CommunityFollowerPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityFollowerPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityFollowerPresenter get() {
    CommunityFollowerPresenter instance = newInstance();
    // Injection runs after construction, so the presenter constructor cannot rely on mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityFollowerPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityFollowerPresenter_Factory(mDataManagerProvider);
  }

  public static CommunityFollowerPresenter newInstance() {
    return new CommunityFollowerPresenter();
  }
}
