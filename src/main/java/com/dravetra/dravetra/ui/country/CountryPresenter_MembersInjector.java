/*
 * Dagger members injector that fills the DataManager field of an already constructed
 * CountryPresenter. It hands the work to the base presenter's injector, because CountryPresenter
 * declares no injected fields of its own.
 */
package com.dravetra.dravetra.ui.country;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryPresenter_MembersInjector implements MembersInjector<CountryPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CountryPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CountryPresenter instance) {
    // The provider is asked on every call, so whether presenters share one DataManager depends on
    // that provider's scope.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
