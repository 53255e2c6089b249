/*
 * Supplies HomePresenter instances for dependency injection. Each get builds a new presenter and
 * then sets its DataManager from the provider.
 */
package com.dravetra.dravetra.ui.home.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public HomePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = newPresenter();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Builds a presenter without injection, so mDataManager stays unset until the members injector
   * runs.
   */
  public static HomePresenter newPresenter() {
    return new HomePresenter();
  }
}
