/*
 * Sets the data manager on an already created presenter. It takes a fresh value from the provider
 * on each injectMembers call and leaves the assignment to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReviewListReactPresenter_MembersInjector implements MembersInjector<OrderReviewListReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public OrderReviewListReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(OrderReviewListReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
