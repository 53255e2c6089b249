/*
 * Dagger members injector for OrderHistoryReactPresenter: it sets the data manager field the
 * presenter inherits from BaseAbsPresenter on an already built instance by delegating to the base
 * class's injector. The presenter declares no injected fields of its own, so this is all it does.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryReactPresenter_MembersInjector implements MembersInjector<OrderHistoryReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderHistoryReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OrderHistoryReactPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new OrderHistoryReactPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OrderHistoryReactPresenter instance) {
    // The provider is queried on every call, so repeated injection replaces the field with
    // whatever the provider returns at that time.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
