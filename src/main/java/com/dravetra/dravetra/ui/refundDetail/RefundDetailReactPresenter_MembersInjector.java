/*
 * Fills the data-manager field of a RefundDetailReactPresenter that already exists. Each
 * injectMembers call takes a fresh value from the held provider and hands it to the shared
 * base-presenter injector, so creating the presenter is left to the caller.
 */
package com.dravetra.dravetra.ui.refundDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundDetailReactPresenter_MembersInjector implements MembersInjector<RefundDetailReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public RefundDetailReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(RefundDetailReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
