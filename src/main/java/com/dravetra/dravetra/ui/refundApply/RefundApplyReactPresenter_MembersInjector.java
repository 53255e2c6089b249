/*
 * Fills in the data manager of a refund-apply presenter that already exists, asking the provider
 * for a value on every injectMembers call.
 */
package com.dravetra.dravetra.ui.refundApply;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundApplyReactPresenter_MembersInjector
    implements MembersInjector<RefundApplyReactPresenter> {
  private Provider dataManagerProvider;

  public RefundApplyReactPresenter_MembersInjector(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(RefundApplyReactPresenter instance) {
    // Delegates to the base presenter's injector, which writes the data manager field that the
    // presenter reads as mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
