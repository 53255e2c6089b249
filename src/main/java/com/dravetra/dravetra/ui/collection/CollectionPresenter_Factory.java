/*
 * Dagger factory for CollectionPresenter. get() builds a new presenter each time with the no-arg
 * constructor and then fills its inherited mDataManager from the provider.
 */
package com.dravetra.dravetra.ui.collection;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private Provider dataManagerProvider;

  public CollectionPresenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CollectionPresenter get() {
    CollectionPresenter instance = newInstance();
    // The provider's value is cast to DataManager, so a provider of any other type fails here with
    // a ClassCastException before the presenter is returned.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static CollectionPresenter_Factory create(Provider dataManagerProvider) {
    return new CollectionPresenter_Factory(dataManagerProvider);
  }

  public static CollectionPresenter newInstance() {
    return new CollectionPresenter();
  }
}
