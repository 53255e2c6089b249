/*
 * Dagger members injector that sets mDataManager on a CouponPackagePresenter that already exists,
 * using BaseAbsPresenter_MembersInjector. It fills the same field that the presenter factory sets.
 */
package com.dravetra.dravetra.ui.couponpackage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponPackagePresenter_MembersInjector implements
    MembersInjector<CouponPackagePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CouponPackagePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static entry point that wraps the provider in a new injector.
   */
  public static MembersInjector<CouponPackagePresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new CouponPackagePresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CouponPackagePresenter instance) {
    // The provider is read on every injection, so each injected instance gets whatever the
    // provider returns at that moment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
