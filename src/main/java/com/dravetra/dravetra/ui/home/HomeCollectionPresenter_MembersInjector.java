/*
 * Injects the data manager into a presenter that already exists, by passing a fresh value from the
 * provider to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCollectionPresenter_MembersInjector implements MembersInjector<HomeCollectionPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public HomeCollectionPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(HomeCollectionPresenter instance) {
    // Only the field in the base class is set; this subclass has nothing of its own to inject.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
