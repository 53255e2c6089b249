/*
 * Builds CouponPopupReactPresenter instances for Dagger. Each get call constructs a new presenter
 * and injects a DataManager from the provider into its base field, so every call yields a separate
 * presenter ready to use.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPopupReactPresenter_Factory implements Factory<CouponPopupReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CouponPopupReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CouponPopupReactPresenter get() {
    CouponPopupReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static CouponPopupReactPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new CouponPopupReactPresenter_Factory(dataManagerProvider);
  }

  /**
   * Returns a presenter with no DataManager injected, so getToken and getCartId cannot be used
   * until injection has run.
   */
  public static CouponPopupReactPresenter newInstance() {
    return new CouponPopupReactPresenter();
  }
}
