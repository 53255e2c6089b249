/*
 * Dagger factory for SplashPresenter. newInstance calls the package-private no-argument
 * constructor, and get then sets the inherited data manager field from the provider, giving a
 * freshly injected presenter on each call.
 */
package com.dravetra.dravetra.ui.splash;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SplashPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = newInstance();
    // Field injection follows construction, so the constructor runs before mDataManager is set.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SplashPresenter_Factory(mDataManagerProvider);
  }

  public static SplashPresenter newInstance() {
    return new SplashPresenter();
  }
}
