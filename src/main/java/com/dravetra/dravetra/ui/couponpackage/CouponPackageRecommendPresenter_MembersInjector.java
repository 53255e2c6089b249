/*
 * Dagger members injector that sets mDataManager on an existing CouponPackageRecommendPresenter,
 * using BaseAbsPresenter_MembersInjector.
 */
package com.dravetra.dravetra.ui.couponpackage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponPackageRecommendPresenter_MembersInjector implements
    MembersInjector<CouponPackageRecommendPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CouponPackageRecommendPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CouponPackageRecommendPresenter instance) {
    // Reads the provider on each call, then assigns the result to the presenter's inherited field.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
