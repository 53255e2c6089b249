/*
 * Sets the inherited data manager field on an existing SplashPresenter, the same step
 * SplashPresenter_Factory.get performs after construction. Each injectMembers call takes a fresh
 * value from the provider.
 */
package com.dravetra.dravetra.ui.splash;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SplashPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new SplashPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
