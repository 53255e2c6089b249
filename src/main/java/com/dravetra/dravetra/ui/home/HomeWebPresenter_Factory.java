/*
 * Builds HomeWebPresenter instances: get() constructs one through newInstance, then injects a
 * DataManager taken from the provider, so each call yields a new presenter with its data manager
 * already set.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWebPresenter_Factory implements Factory<HomeWebPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public HomeWebPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeWebPresenter get() {
    HomeWebPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static HomeWebPresenter newInstance() {
    return new HomeWebPresenter();
  }
}
