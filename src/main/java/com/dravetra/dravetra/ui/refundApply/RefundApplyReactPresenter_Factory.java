/*
 * Builds refund-apply presenters. Each get() makes a new instance and injects whatever data
 * manager the provider returns at that moment, so separate calls share nothing unless the provider
 * does.
 */
package com.dravetra.dravetra.ui.refundApply;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundApplyReactPresenter_Factory implements Factory<RefundApplyReactPresenter> {
  private Provider dataManagerProvider;

  public RefundApplyReactPresenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RefundApplyReactPresenter get() {
    RefundApplyReactPresenter instance = newRefundApplyReactPresenter();
    // The cast is needed because the provider is a raw type; a provider that returns another type
    // fails here with a ClassCastException.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static RefundApplyReactPresenter newRefundApplyReactPresenter() {
    return new RefundApplyReactPresenter();
  }
}
