/*
 * Creates CheckoutQuickAddCartPresenter instances for Dagger. get() builds one through create()
 * and then sets its inherited mDataManager from the provider. create() on its own returns a
 * presenter with no data manager set.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutQuickAddCartPresenter_Factory implements Factory<CheckoutQuickAddCartPresenter> {
  /**
   * Stored as a raw Provider, so each get() casts the result to DataManager.
   */
  private Provider dataManagerProvider;

  public CheckoutQuickAddCartPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public CheckoutQuickAddCartPresenter get() {
    CheckoutQuickAddCartPresenter instance = create();
    // Without this step the presenter's requests would have no data manager to run against.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static CheckoutQuickAddCartPresenter create() {
    return new CheckoutQuickAddCartPresenter();
  }
}
