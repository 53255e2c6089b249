/*
 * Sets the DataManager on an already-built ProductDetailWashPresenter, taking a value from the
 * provider on each injectMembers call and delegating the field write to BaseAbsPresenter's
 * injector.
 */
package com.dravetra.dravetra.ui.wash;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailWashPresenter_MembersInjector implements MembersInjector<ProductDetailWashPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductDetailWashPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductDetailWashPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
