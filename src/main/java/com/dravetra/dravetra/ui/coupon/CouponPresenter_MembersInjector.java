/*
 * Fills the DataManager into a CouponPresenter that already exists, through the injector for
 * BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponPresenter_MembersInjector implements MembersInjector<CouponPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CouponPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CouponPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CouponPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CouponPresenter instance) {
    // The provider is asked on every call, so injecting the same presenter again replaces its
    // DataManager with whatever the provider returns at that moment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
