/*
 * Builds StationMessageListPresenter instances for Dagger. get creates each one through the
 * no-argument constructor and then injects mDataManager from the provider, so every returned
 * presenter has its data manager set.
 */
package com.dravetra.dravetra.ui.message;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationMessageListPresenter_Factory implements Factory<StationMessageListPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public StationMessageListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StationMessageListPresenter get() {
    StationMessageListPresenter instance = newStationMessageListPresenter();
    // Injection has to follow construction because the constructor takes no arguments; without
    // this step mDataManager stays unset.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static StationMessageListPresenter newStationMessageListPresenter() {
    return new StationMessageListPresenter();
  }
}
