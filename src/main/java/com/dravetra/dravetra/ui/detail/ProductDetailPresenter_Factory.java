/*
 * Supplies ProductDetailPresenter instances for dependency injection: get builds one with the
 * no-argument constructor and then sets its inherited mDataManager field from the provider.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ProductDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // Each get call makes a new presenter and reads the provider once; injection must follow
    // construction because the constructor takes no DataManager.
    ProductDetailPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static ProductDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ProductDetailPresenter_Factory(mDataManagerProvider);
  }

  public static ProductDetailPresenter newInstance() {
    return new ProductDetailPresenter();
  }
}
