/*
 * Dagger factory for PaymentMethodPresenter. get builds a new presenter and then sets its
 * DataManager from the provider, so each call yields a separate instance that is ready to use.
 */
package com.dravetra.dravetra.ui.paymentmethod;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodPresenter_Factory implements Factory<PaymentMethodPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PaymentMethodPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PaymentMethodPresenter get() {
    PaymentMethodPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static PaymentMethodPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PaymentMethodPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Calls only the constructor; a presenter made this way has no DataManager until it is injected.
   */
  public static PaymentMethodPresenter newInstance() {
    return new PaymentMethodPresenter();
  }
}
