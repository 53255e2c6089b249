/*
 * Dagger members injector for PaymentMethodPresenter that sets the DataManager field of an
 * existing presenter. On each injectMembers call it takes one instance from the provider and
 * passes it to the base-presenter injector.
 */
package com.dravetra.dravetra.ui.paymentmethod;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodPresenter_MembersInjector
    implements MembersInjector<PaymentMethodPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PaymentMethodPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PaymentMethodPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new PaymentMethodPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(PaymentMethodPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
