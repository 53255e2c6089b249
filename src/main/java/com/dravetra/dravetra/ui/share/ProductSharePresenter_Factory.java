/*
 * Supplies ProductSharePresenter instances: get builds one through newInstance, then injects a
 * DataManager from the provider through the base presenter's injector.
 */
package com.dravetra.dravetra.ui.share;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSharePresenter_Factory implements Factory<ProductSharePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductSharePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductSharePresenter get() {
    // Each get call builds a new presenter and reads the DataManager provider once.
    ProductSharePresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static ProductSharePresenter newInstance() {
    return new ProductSharePresenter();
  }
}
