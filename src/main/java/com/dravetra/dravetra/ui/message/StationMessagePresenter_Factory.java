/*
 * Creates StationMessagePresenter instances for Dagger. get builds a new presenter through the
 * no-argument constructor and then sets mDataManager from the provider, so each presenter it
 * returns is ready to make requests.
 */
package com.dravetra.dravetra.ui.message;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationMessagePresenter_Factory implements Factory<StationMessagePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public StationMessagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StationMessagePresenter get() {
    StationMessagePresenter instance = newStationMessagePresenter();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Wraps a provider in a new factory. Each get call on that factory yields a fresh presenter,
   * since newStationMessagePresenter runs the constructor every time.
   */
  public static StationMessagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new StationMessagePresenter_Factory(dataManagerProvider);
  }

  public static StationMessagePresenter newStationMessagePresenter() {
    return new StationMessagePresenter();
  }
}
