/*
 * Supplies the DataManager to a presenter that already exists, using the same base-class injection
 * as the factory.
 */
package com.dravetra.dravetra.ui.sizeguide;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailSizeGuidePresenter_MembersInjector implements MembersInjector<ProductDetailSizeGuidePresenter> {
  private Provider dataManagerProvider;

  public ProductDetailSizeGuidePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductDetailSizeGuidePresenter instance) {
    // The provider is queried on each injection, and its result is cast to DataManager because the
    // field keeps the raw Provider type.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
