/*
 * Fills in the DataManager of an already constructed HomeWebPresenter, taking a fresh value from
 * the provider on every injectMembers call and storing it through the base presenter's setter.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeWebPresenter_MembersInjector implements MembersInjector<HomeWebPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public HomeWebPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(HomeWebPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
