/*
 * Implements Dagger's Factory for ProductPresenter. get() builds a new presenter on every call and
 * sets its mDataManager from the provider before returning it.
 */
package com.dravetra.dravetra.ui.product;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Creates a presenter without injection, so a caller using this directly must set mDataManager
   * itself.
   */
  public static ProductPresenter newProductPresenter() {
    return new ProductPresenter();
  }

  @Override
  public ProductPresenter get() {
    ProductPresenter instance = newProductPresenter();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
