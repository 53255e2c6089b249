/*
 * Dagger factory for CouponPackageRecommendPresenter. get creates a new presenter and sets its
 * mDataManager from the provider before returning it, so the presenter can issue loadCollection
 * right away.
 */
package com.dravetra.dravetra.ui.couponpackage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPackageRecommendPresenter_Factory implements
    Factory<CouponPackageRecommendPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CouponPackageRecommendPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CouponPackageRecommendPresenter get() {
    CouponPackageRecommendPresenter instance = newCouponPackageRecommendPresenter();
    // The provider is asked on each get, so sharing a DataManager depends on that provider's
    // scope.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static CouponPackageRecommendPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new CouponPackageRecommendPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter without injecting anything. mDataManager must be set before loadCollection
   * is called.
   */
  public static CouponPackageRecommendPresenter newCouponPackageRecommendPresenter() {
    return new CouponPackageRecommendPresenter();
  }
}
