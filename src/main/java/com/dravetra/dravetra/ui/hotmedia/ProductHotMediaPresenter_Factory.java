/*
 * Builds ProductHotMediaPresenter for Dagger. get creates an instance through create, then sets
 * the base presenter's DataManager from the provider. Calling create alone skips that step and
 * leaves the DataManager unset.
 */
package com.dravetra.dravetra.ui.hotmedia;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductHotMediaPresenter_Factory implements Factory<ProductHotMediaPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductHotMediaPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductHotMediaPresenter get() {
    ProductHotMediaPresenter instance = create();
    // The provider is asked once per get; whether instances share one DataManager depends on that
    // provider.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static ProductHotMediaPresenter create() {
    return new ProductHotMediaPresenter();
  }
}
