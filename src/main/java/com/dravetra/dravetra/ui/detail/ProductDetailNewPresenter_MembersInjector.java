/*
 * Sets the DataManager of an already constructed ProductDetailNewPresenter by delegating to the
 * base presenter's injector, taking a value from the provider on each injectMembers call.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailNewPresenter_MembersInjector implements MembersInjector<ProductDetailNewPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductDetailNewPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductDetailNewPresenter instance) {
    // The same step the factory performs right after construction.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
