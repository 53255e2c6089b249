/*
 * Sets the inherited mDataManager on a CheckoutSelfPresenter that already exists. The work is
 * handed to the base presenter's injector, and the value is taken from the raw provider on every
 * call.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutSelfPresenter_MembersInjector implements MembersInjector<CheckoutSelfPresenter> {
  private Provider dataManagerProvider;

  public CheckoutSelfPresenter_MembersInjector(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CheckoutSelfPresenter instance) {
    // The cast to DataManager fails at runtime if the provider returns any other type.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
