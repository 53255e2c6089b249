/*
 * Builds ExchangeOrderDetailReactPresenter instances for dependency injection through the dagger
 * Factory interface. Each get call constructs a fresh presenter and then sets its data manager
 * from the provider, so no instance is shared between calls.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeOrderDetailReactPresenter_Factory implements Factory<ExchangeOrderDetailReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ExchangeOrderDetailReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExchangeOrderDetailReactPresenter get() {
    ExchangeOrderDetailReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static ExchangeOrderDetailReactPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ExchangeOrderDetailReactPresenter_Factory(dataManagerProvider);
  }

  /**
   * Returns a presenter whose data manager is not yet set; get performs that injection after
   * calling this.
   */
  public static ExchangeOrderDetailReactPresenter newInstance() {
    return new ExchangeOrderDetailReactPresenter();
  }
}
