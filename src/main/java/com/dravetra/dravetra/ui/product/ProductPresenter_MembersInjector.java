/*
 * Implements Dagger's MembersInjector for ProductPresenter. It sets the inherited mDataManager on
 * an existing instance by delegating to BaseAbsPresenter_MembersInjector.
 */
package com.dravetra.dravetra.ui.product;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductPresenter_MembersInjector
    implements MembersInjector<ProductPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ProductPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductPresenter instance) {
    // The provider is queried on each call, so each injected instance gets whatever DataManager
    // the provider currently supplies.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
