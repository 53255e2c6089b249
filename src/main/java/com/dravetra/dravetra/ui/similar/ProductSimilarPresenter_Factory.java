/*
 * Builds ProductSimilarPresenter instances for Dagger. get() calls the no-argument constructor
 * through newInstance and then sets the DataManager field through the base presenter's injector,
 * so the presenter has its data source only after get returns. create wraps a provider into a new
 * factory.
 */
package com.dravetra.dravetra.ui.similar;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSimilarPresenter_Factory implements Factory<ProductSimilarPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductSimilarPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ProductSimilarPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ProductSimilarPresenter_Factory(dataManagerProvider);
  }

  @Override
  public ProductSimilarPresenter get() {
    ProductSimilarPresenter instance = newInstance();
    // Must follow construction; until this call mDataManager is unset and any request would fail.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static ProductSimilarPresenter newInstance() {
    return new ProductSimilarPresenter();
  }
}
