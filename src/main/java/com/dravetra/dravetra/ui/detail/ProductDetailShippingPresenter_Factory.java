/*
 * Dagger factory for the shipping presenter. Each get() builds a new instance and injects the data
 * manager from the provider before returning it.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailShippingPresenter_Factory implements Factory<ProductDetailShippingPresenter> {
  private Provider dataManagerProvider;

  public ProductDetailShippingPresenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductDetailShippingPresenter get() {
    ProductDetailShippingPresenter productDetailShippingPresenter = create();
    BaseAbsPresenter_MembersInjector.injectMDataManager(productDetailShippingPresenter, (DataManager) dataManagerProvider.get());
    return productDetailShippingPresenter;
  }

  /**
   * Returns a presenter with no data manager set; it must be injected before use.
   */
  public static ProductDetailShippingPresenter create() {
    return new ProductDetailShippingPresenter();
  }
}
