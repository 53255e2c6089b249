/*
 * A Dagger Factory for CouponSelfPresenter. It builds the presenter with its no-argument
 * constructor and then sets the data manager inherited from the base presenter, using the base
 * presenter's members injector.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponSelfPresenter_Factory implements Factory<CouponSelfPresenter> {
  private Provider<DataManager> provider;

  public CouponSelfPresenter_Factory(Provider<DataManager> provider) {
    this.provider = provider;
  }

  public static CouponSelfPresenter newInstance() {
    return new CouponSelfPresenter();
  }

  @Override
  public CouponSelfPresenter get() {
    CouponSelfPresenter instance = newInstance();
    // Calls the provider once for each presenter that get builds.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, provider.get());
    return instance;
  }
}
