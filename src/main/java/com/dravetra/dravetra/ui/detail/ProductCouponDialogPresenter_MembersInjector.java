/*
 * Injects the data manager into an existing ProductCouponDialogPresenter by delegating to the base
 * presenter's injector, since the presenter inherits that field. create only wraps the provider,
 * which is queried on each injectMembers call, not when the injector is built.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCouponDialogPresenter_MembersInjector implements MembersInjector<ProductCouponDialogPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductCouponDialogPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ProductCouponDialogPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new ProductCouponDialogPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ProductCouponDialogPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
