/*
 * Only mDataManager is set, and the setting is left to BaseAbsPresenter_MembersInjector, so the
 * field is filled the same way as for the other presenters on that base, such as
 * CategoryPresenter.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the inherited DataManager on an OrderDetailReactV2Presenter that already exists. This is the
 * same step the factory runs after construction.
 */
public final class OrderDetailReactV2Presenter_MembersInjector implements MembersInjector<OrderDetailReactV2Presenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderDetailReactV2Presenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend on MembersInjector rather than on this class.
   */
  public static MembersInjector<OrderDetailReactV2Presenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new OrderDetailReactV2Presenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OrderDetailReactV2Presenter instance) {
    // Each call asks the provider again for the data manager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
