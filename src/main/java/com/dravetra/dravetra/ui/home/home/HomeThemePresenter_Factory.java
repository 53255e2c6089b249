/*
 * Dagger factory that builds HomeThemePresenter through its package-private constructor and then
 * injects the DataManager field declared on BaseAbsPresenter. Each get call creates a new
 * presenter and fetches the data manager from the provider.
 */
package com.dravetra.dravetra.ui.home.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeThemePresenter_Factory implements Factory<HomeThemePresenter> {
  private Provider dataManagerProvider;

  public HomeThemePresenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static HomeThemePresenter_Factory create(Provider dataManagerProvider) {
    return new HomeThemePresenter_Factory(dataManagerProvider);
  }

  @Override
  public HomeThemePresenter get() {
    HomeThemePresenter instance = newInstance();
    // The data manager is injected after construction because the constructor takes no arguments.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static HomeThemePresenter newInstance() {
    return new HomeThemePresenter();
  }
}
