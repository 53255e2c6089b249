/*
 * Injects the DataManager into a HomePresenter that already exists. It delegates to the base
 * presenter's injector, because the field is declared on BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.home.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public HomePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
