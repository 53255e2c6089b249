/*
 * Supplies OrderDetailReactPresenter to Dagger. Each get builds a new presenter through
 * newInstance and injects mDataManager from the provider before returning it, so callers never
 * receive an instance without it.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailReactPresenter_Factory implements Factory<OrderDetailReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderDetailReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderDetailReactPresenter get() {
    OrderDetailReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static OrderDetailReactPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new OrderDetailReactPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Sits in the presenter's package, which lets it call the package-private constructor; injection
   * is left to get.
   */
  public static OrderDetailReactPresenter newInstance() {
    return new OrderDetailReactPresenter();
  }
}
