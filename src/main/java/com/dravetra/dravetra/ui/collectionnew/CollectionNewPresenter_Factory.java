/*
 * Builds a CollectionNewPresenter for dependency injection. get creates the presenter through its
 * no-argument constructor, then fills its DataManager through the BaseAbsPresenter injector and
 * asks the provider for a value on each call.
 */
package com.dravetra.dravetra.ui.collectionnew;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionNewPresenter_Factory implements Factory<CollectionNewPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CollectionNewPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CollectionNewPresenter get() {
    CollectionNewPresenter instance = newCollectionNewPresenter();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static CollectionNewPresenter newCollectionNewPresenter() {
    return new CollectionNewPresenter();
  }
}
