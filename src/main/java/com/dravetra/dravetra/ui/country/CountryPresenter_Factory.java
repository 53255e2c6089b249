/*
 * Dagger factory for CountryPresenter: get builds a presenter through the no-argument constructor
 * and then sets its inherited DataManager from the provider. Each get call returns a new instance.
 */
package com.dravetra.dravetra.ui.country;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryPresenter_Factory implements Factory<CountryPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CountryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CountryPresenter get() {
    CountryPresenter instance = newCountryPresenter();
    // Member injection must follow construction; a presenter made by newCountryPresenter alone
    // still has no DataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static CountryPresenter newCountryPresenter() {
    return new CountryPresenter();
  }
}
