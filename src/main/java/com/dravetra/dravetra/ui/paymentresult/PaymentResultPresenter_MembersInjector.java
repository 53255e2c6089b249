/*
 * Injects a DataManager into an existing PaymentResultPresenter by passing it to
 * BaseAbsPresenter_MembersInjector, which sets the mDataManager field. Each injectMembers call
 * asks the provider again.
 */
package com.dravetra.dravetra.ui.paymentresult;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentResultPresenter_MembersInjector
    implements MembersInjector<PaymentResultPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PaymentResultPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PaymentResultPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new PaymentResultPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(PaymentResultPresenter instance) {
    // Only the inherited mDataManager is set; the presenter declares no injected fields of its
    // own.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
