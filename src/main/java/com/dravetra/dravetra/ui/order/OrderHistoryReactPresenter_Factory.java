/*
 * Dagger factory for OrderHistoryReactPresenter: get() calls the no-argument constructor and then
 * sets the inherited data manager through the base presenter's member injector. The value is drawn
 * from the provider for each instance. create wraps a provider in a new factory.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryReactPresenter_Factory implements Factory<OrderHistoryReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderHistoryReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderHistoryReactPresenter get() {
    OrderHistoryReactPresenter instance = newInstance();
    // Without this step mDataManager stays null, and every presenter method that reads it would
    // throw.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static OrderHistoryReactPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new OrderHistoryReactPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Returns an uninjected presenter; the caller must set the data manager before use.
   */
  public static OrderHistoryReactPresenter newInstance() {
    return new OrderHistoryReactPresenter();
  }
}
