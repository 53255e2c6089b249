/*
 * Builds ProductDetailNewPresenter instances for Dagger: get creates one with the no-argument
 * constructor and then sets its DataManager through the base presenter's members injector before
 * returning it.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailNewPresenter_Factory implements Factory<ProductDetailNewPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductDetailNewPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ProductDetailNewPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ProductDetailNewPresenter_Factory(dataManagerProvider);
  }

  @Override
  public ProductDetailNewPresenter get() {
    ProductDetailNewPresenter instance = newInstance();
    // Injection happens after construction, so no DataManager is available inside the constructor;
    // each get call asks the provider again.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static ProductDetailNewPresenter newInstance() {
    return new ProductDetailNewPresenter();
  }
}
