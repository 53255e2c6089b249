/*
 * Injects a DataManager into an already constructed CouponPopupReactPresenter by delegating to the
 * base presenter's injector. The provider is queried again on every injectMembers call.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponPopupReactPresenter_MembersInjector implements MembersInjector<CouponPopupReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CouponPopupReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CouponPopupReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
