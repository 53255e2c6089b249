/*
 * Creates size guide presenters, each with a DataManager taken from the provider given at
 * construction.
 */
package com.dravetra.dravetra.ui.sizeguide;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailSizeGuidePresenter_Factory implements Factory<ProductDetailSizeGuidePresenter> {
  private Provider dataManagerProvider;

  public ProductDetailSizeGuidePresenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductDetailSizeGuidePresenter get() {
    // newInstance alone returns a presenter with no DataManager. get then injects the value of
    // dataManagerProvider.get() at each call, through the base presenter's injector.
    ProductDetailSizeGuidePresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static ProductDetailSizeGuidePresenter newInstance() {
    return new ProductDetailSizeGuidePresenter();
  }
}
