/*
 * Builds CouponPresenter instances for dependency injection and fills in the DataManager that the
 * presenter uses as mDataManager.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CouponPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CouponPresenter get() {
    // Each get call makes a new presenter and takes a DataManager from the provider; newInstance
    // on its own returns a presenter with no DataManager set.
    CouponPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CouponPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CouponPresenter_Factory(mDataManagerProvider);
  }

  public static CouponPresenter newInstance() {
    return new CouponPresenter();
  }
}
