/*
 * Sets mDataManager on an already constructed NewYearPresenter, for Dagger members injection;
 * create wraps the provider, and injectMembers asks it for a DataManager on each call.
 */
package com.dravetra.dravetra.ui.newyear;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewYearPresenter_MembersInjector implements MembersInjector<NewYearPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public NewYearPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<NewYearPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new NewYearPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(NewYearPresenter instance) {
    // Overwrites any DataManager the presenter already held.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
