/*
 * Builds HomeContentPresenter instances for dependency injection, giving each new one the
 * DataManager supplied by the provider.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeContentPresenter_Factory implements Factory<HomeContentPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public HomeContentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeContentPresenter get() {
    HomeContentPresenter instance = newInstance();
    // Injection happens after construction, so the constructor itself must not use mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter whose data manager has not been injected.
   */
  public static HomeContentPresenter newInstance() {
    return new HomeContentPresenter();
  }
}
