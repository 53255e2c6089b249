/*
 * Sets the inherited mDataManager on a CheckoutQuickAddCartPresenter that already exists. The work
 * is handed to the base presenter's injector, and the value is taken from the provider on every
 * call.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutQuickAddCartPresenter_MembersInjector implements MembersInjector<CheckoutQuickAddCartPresenter> {
  private Provider dataManagerProvider;

  public CheckoutQuickAddCartPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CheckoutQuickAddCartPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
