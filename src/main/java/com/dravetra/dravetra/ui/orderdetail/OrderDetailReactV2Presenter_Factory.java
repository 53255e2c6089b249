/*
 * get builds a presenter with the no-argument constructor and then injects the data manager from
 * the provider; create and newInstance are the static entry points for the factory and for a bare
 * presenter.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailReactV2Presenter_Factory implements Factory<OrderDetailReactV2Presenter> {
  /**
   * Asked once per get, so each presenter receives whatever the provider returns then.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public OrderDetailReactV2Presenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderDetailReactV2Presenter get() {
    OrderDetailReactV2Presenter instance = newInstance();
    // This must happen before the instance is returned, because every presenter method reads
    // mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static OrderDetailReactV2Presenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new OrderDetailReactV2Presenter_Factory(mDataManagerProvider);
  }

  /**
   * Returns a presenter without its data manager; a caller using it directly has to inject it.
   */
  public static OrderDetailReactV2Presenter newInstance() {
    return new OrderDetailReactV2Presenter();
  }
}
