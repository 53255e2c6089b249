/*
 * Fills in the data manager of a refund-sheet presenter that already exists, asking the provider
 * for a value on every injectMembers call.
 */
package com.dravetra.dravetra.ui.refund;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRefundReactPresenter_MembersInjector
    implements MembersInjector<OrderRefundReactPresenter> {
  private Provider dataManagerProvider;

  public OrderRefundReactPresenter_MembersInjector(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(OrderRefundReactPresenter instance) {
    // Delegates to the base presenter's injector, which writes the data manager field that the
    // presenter reads as mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
