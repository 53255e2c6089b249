/*
 * Dagger members injector for OrderHistoryPresenter: it fills the data manager field declared in
 * BaseAbsPresenter on an existing instance by delegating to the base class's injector. The
 * presenter declares no injected fields of its own, so that is all it sets.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryPresenter_MembersInjector implements MembersInjector<OrderHistoryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderHistoryPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OrderHistoryPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new OrderHistoryPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OrderHistoryPresenter instance) {
    // Takes a value from the provider on every call; whether that is the same DataManager each
    // time depends on the provider.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
