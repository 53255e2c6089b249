/*
 * Builds PaymentResultPresenter for Dagger. get() constructs it with the no-argument constructor,
 * then puts a DataManager from the provider into its inherited mDataManager field. Each get() call
 * makes a new presenter and asks the provider for a DataManager again.
 */
package com.dravetra.dravetra.ui.paymentresult;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentResultPresenter_Factory implements Factory<PaymentResultPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PaymentResultPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PaymentResultPresenter get() {
    PaymentResultPresenter instance = newInstance();
    // Injection follows construction, so the constructor cannot use mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static PaymentResultPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PaymentResultPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Only constructs; a caller using this directly must inject the DataManager itself.
   */
  public static PaymentResultPresenter newInstance() {
    return new PaymentResultPresenter();
  }
}
