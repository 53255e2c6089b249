/*
 * Dagger factory for ProductReturnReactPresenter. get builds the presenter through its no-argument
 * constructor and then sets mDataManager through the base presenter's injector, because the data
 * manager arrives by field rather than by constructor.
 */
package com.dravetra.dravetra.ui.productreturn;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductReturnReactPresenter_Factory
    implements Factory<ProductReturnReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductReturnReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductReturnReactPresenter get() {
    ProductReturnReactPresenter instance = newInstance();
    // Pulls a DataManager from the provider on each get; whether instances are shared is up to the
    // provider.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static ProductReturnReactPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ProductReturnReactPresenter_Factory(dataManagerProvider);
  }

  public static ProductReturnReactPresenter newInstance() {
    return new ProductReturnReactPresenter();
  }
}
