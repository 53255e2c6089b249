/*
 * Dagger factory that creates a CouponPackagePresenter on each get call and sets its mDataManager
 * from the provider before returning it. Callers therefore always receive a presenter that is
 * ready to issue requests.
 */
package com.dravetra.dravetra.ui.couponpackage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPackagePresenter_Factory implements Factory<CouponPackagePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CouponPackagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CouponPackagePresenter get() {
    CouponPackagePresenter instance = newCouponPackagePresenter();
    // The provider is asked on every get, so whether presenters share one DataManager depends on
    // how that provider is scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static CouponPackagePresenter newCouponPackagePresenter() {
    return new CouponPackagePresenter();
  }
}
