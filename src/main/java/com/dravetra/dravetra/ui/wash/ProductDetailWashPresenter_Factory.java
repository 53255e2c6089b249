/*
 * Builds ProductDetailWashPresenter for Dagger: get creates a bare instance with newInstance, then
 * sets its DataManager through the base presenter's injector, so each call returns a fresh,
 * injected presenter.
 */
package com.dravetra.dravetra.ui.wash;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailWashPresenter_Factory implements Factory<ProductDetailWashPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductDetailWashPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductDetailWashPresenter get() {
    ProductDetailWashPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Returns an instance with no DataManager set yet.
   */
  public static ProductDetailWashPresenter newInstance() {
    return new ProductDetailWashPresenter();
  }
}
