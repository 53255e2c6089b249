/*
 * Dagger factory for CommunityProfilePresenter. get creates the instance with the no-argument
 * constructor and then sets its mDataManager from the provider, so every call yields a new
 * presenter with the data manager filled in. create wraps a provider in a factory, and newInstance
 * builds the presenter without injection.
 */
package com.dravetra.dravetra.ui.communityProfile;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityProfilePresenter_Factory implements Factory<CommunityProfilePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityProfilePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityProfilePresenter get() {
    CommunityProfilePresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityProfilePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityProfilePresenter_Factory(mDataManagerProvider);
  }

  public static CommunityProfilePresenter newInstance() {
    return new CommunityProfilePresenter();
  }
}
