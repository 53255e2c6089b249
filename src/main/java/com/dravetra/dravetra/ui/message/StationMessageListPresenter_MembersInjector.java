/*
 * Sets mDataManager on a StationMessageListPresenter that already exists. It delegates to the base
 * presenter's injector, so the field is set the same way the factory sets it.
 */
package com.dravetra.dravetra.ui.message;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationMessageListPresenter_MembersInjector implements MembersInjector<StationMessageListPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public StationMessageListPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StationMessageListPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
