/*
 * Builds a ProductCouponDialogPresenter for Dagger in two steps: construction through newInstance,
 * then setting its data manager from the provider. get therefore returns a presenter ready to
 * fetch. Each get call creates a new instance and queries the provider again.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCouponDialogPresenter_Factory
    implements Factory<ProductCouponDialogPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductCouponDialogPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductCouponDialogPresenter get() {
    ProductCouponDialogPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static ProductCouponDialogPresenter newInstance() {
    return new ProductCouponDialogPresenter();
  }
}
