/*
 * Sets the DataManager on an already constructed ProductHotMediaPresenter. The value is taken from
 * the provider each time injectMembers runs and handed to the base presenter's injector, the same
 * step the factory's get performs after construction.
 */
package com.dravetra.dravetra.ui.hotmedia;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductHotMediaPresenter_MembersInjector
    implements MembersInjector<ProductHotMediaPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductHotMediaPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ProductHotMediaPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new ProductHotMediaPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ProductHotMediaPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
