/*
 * Fills the DataManager of a CollectionNewPresenter that already exists by delegating to the
 * BaseAbsPresenter injector, and takes a value from the provider each time injectMembers runs.
 */
package com.dravetra.dravetra.ui.collectionnew;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionNewPresenter_MembersInjector implements MembersInjector<CollectionNewPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CollectionNewPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CollectionNewPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
