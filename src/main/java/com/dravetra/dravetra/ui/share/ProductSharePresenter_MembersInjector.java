/*
 * Puts the DataManager dependency into an existing ProductSharePresenter by delegating to
 * BaseAbsPresenter_MembersInjector, which handles the base presenter's field.
 */
package com.dravetra.dravetra.ui.share;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSharePresenter_MembersInjector implements MembersInjector<ProductSharePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductSharePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static creator that wraps the given provider in a new injector.
   */
  public static MembersInjector<ProductSharePresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new ProductSharePresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ProductSharePresenter instance) {
    // Reads the provider again on every call, so the provider's own scoping decides whether
    // repeated injections share one DataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
