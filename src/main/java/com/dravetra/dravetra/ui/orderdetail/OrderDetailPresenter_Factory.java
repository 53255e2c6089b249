/*
 * Builds order detail presenters: get creates one through the package-private constructor, then
 * injects a data manager taken from the provider.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    OrderDetailPresenter instance = newInstance();
    // The data manager is fetched from the provider on each get call, so each presenter receives
    // whatever instance the provider supplies at that moment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static OrderDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new OrderDetailPresenter_Factory(mDataManagerProvider);
  }

  public static OrderDetailPresenter newInstance() {
    return new OrderDetailPresenter();
  }
}
