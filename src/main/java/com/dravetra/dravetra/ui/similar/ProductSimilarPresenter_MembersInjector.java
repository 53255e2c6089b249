/*
 * Sets the DataManager on an existing ProductSimilarPresenter by delegating to the base
 * presenter's injector. It has no fields of its own to inject and asks the provider again on each
 * call.
 */
package com.dravetra.dravetra.ui.similar;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSimilarPresenter_MembersInjector implements MembersInjector<ProductSimilarPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductSimilarPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductSimilarPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
