/*
 * Injects the data manager into an existing shipping presenter. It reads the provider on each
 * injectMembers call and leaves the field write to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailShippingPresenter_MembersInjector implements MembersInjector<ProductDetailShippingPresenter> {
  private Provider dataManagerProvider;

  public ProductDetailShippingPresenter_MembersInjector(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductDetailShippingPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
