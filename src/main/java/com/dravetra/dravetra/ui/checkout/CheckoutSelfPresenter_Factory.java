/*
 * Creates CheckoutSelfPresenter instances for Dagger. get() calls the no-argument constructor
 * through create() and then sets the inherited mDataManager from the provider. create() alone
 * leaves the data manager unset.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutSelfPresenter_Factory implements Factory<CheckoutSelfPresenter> {
  private Provider dataManagerProvider;

  /**
   * The constructor takes a raw Provider, so the DataManager type is only enforced by the cast
   * inside get().
   */
  public CheckoutSelfPresenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public CheckoutSelfPresenter get() {
    CheckoutSelfPresenter instance = create();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static CheckoutSelfPresenter create() {
    return new CheckoutSelfPresenter();
  }
}
