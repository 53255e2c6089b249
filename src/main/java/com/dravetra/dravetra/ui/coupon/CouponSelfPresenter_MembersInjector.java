/*
 * A Dagger MembersInjector that fills the data manager field of an existing CouponSelfPresenter.
 * It does this by delegating to the base presenter's injector, and it calls the stored provider
 * once for each injectMembers call.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponSelfPresenter_MembersInjector implements MembersInjector<CouponSelfPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CouponSelfPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * A static creation method that wraps the given provider in a new injector.
   */
  public static MembersInjector<CouponSelfPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new CouponSelfPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CouponSelfPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
