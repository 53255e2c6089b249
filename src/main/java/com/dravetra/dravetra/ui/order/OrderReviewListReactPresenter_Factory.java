/*
 * Provides review list presenters for injection. get builds a new instance through create and then
 * sets its data manager from the provider. Each call therefore yields a separate, fully injected
 * presenter.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReviewListReactPresenter_Factory implements Factory<OrderReviewListReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public OrderReviewListReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrderReviewListReactPresenter get() {
    OrderReviewListReactPresenter instance = create();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no data manager set; use get when injection is needed.
   */
  public static OrderReviewListReactPresenter create() {
    return new OrderReviewListReactPresenter();
  }
}
