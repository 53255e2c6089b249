/*
 * Fills the injected fields of an existing SplashActivity from three providers. It sets the
 * Android injector held by the DaggerAppCompatActivity base, the presenter held by the splash base
 * activity, and the activity's own dataManager field, in that order. Each provider is queried once
 * per injectMembers call. injectDataManager is public and static, so that field can be set on its
 * own.
 */
package com.dravetra.dravetra.ui.splash;

import com.dravetra.dravetra.core.base.BaseAbsSplashActivity_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, mPresenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each inherited field is set through the injector helper of the class that declares it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(SplashActivity instance, DataManager dataManager) {
    // This is a direct field write, so dataManager must stay visible to this package.
    instance.dataManager = dataManager;
  }
}
