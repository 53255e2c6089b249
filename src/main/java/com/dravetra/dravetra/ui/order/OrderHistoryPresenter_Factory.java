/*
 * Dagger factory that builds OrderHistoryPresenter with its no-argument constructor and then sets
 * the inherited data manager field through the base presenter's member injector. get() draws a
 * DataManager from the provider for each instance it builds; the constructor alone leaves that
 * field unset.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryPresenter_Factory implements Factory<OrderHistoryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderHistoryPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderHistoryPresenter get() {
    OrderHistoryPresenter instance = newInstance();
    // Injection must follow construction because the presenter's methods dereference mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static OrderHistoryPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new OrderHistoryPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds without injection, so callers must set the data manager themselves.
   */
  public static OrderHistoryPresenter newInstance() {
    return new OrderHistoryPresenter();
  }
}
