/*
 * Dagger members injector that fills mDataManager on a ProductReturnReactPresenter that already
 * exists, reusing the base presenter's injector for the field.
 */
package com.dravetra.dravetra.ui.productreturn;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductReturnReactPresenter_MembersInjector
    implements MembersInjector<ProductReturnReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductReturnReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ProductReturnReactPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new ProductReturnReactPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ProductReturnReactPresenter instance) {
    // Reads the provider on every call, so injecting the same presenter twice replaces the field
    // with whatever the provider then returns.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
