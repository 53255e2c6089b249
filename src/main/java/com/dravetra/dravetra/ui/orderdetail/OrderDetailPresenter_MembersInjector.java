/*
 * Sets the DataManager field of an OrderDetailPresenter that has already been built, handing the
 * assignment to BaseAbsPresenter_MembersInjector for Dagger.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  /**
   * Each injectMembers call asks this provider again, so every injection receives whatever
   * instance the provider returns at that moment.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public OrderDetailPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new OrderDetailPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
