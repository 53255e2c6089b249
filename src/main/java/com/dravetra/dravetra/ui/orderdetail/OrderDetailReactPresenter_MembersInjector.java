/*
 * Sets mDataManager on an OrderDetailReactPresenter created elsewhere, applying the same
 * base-class injection that OrderDetailReactPresenter_Factory.get performs after construction.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailReactPresenter_MembersInjector implements MembersInjector<OrderDetailReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderDetailReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OrderDetailReactPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new OrderDetailReactPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OrderDetailReactPresenter instance) {
    // The provider is asked again on every call, and the value is written through
    // BaseAbsPresenter_MembersInjector rather than assigned here.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
