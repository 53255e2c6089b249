/*
 * Sets the data manager on an ExchangeOrderDetailReactPresenter that already exists, delegating to
 * the base presenter injector.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeOrderDetailReactPresenter_MembersInjector implements MembersInjector<ExchangeOrderDetailReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ExchangeOrderDetailReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ExchangeOrderDetailReactPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new ExchangeOrderDetailReactPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ExchangeOrderDetailReactPresenter instance) {
    // The provider is asked on every injection, so what each instance receives depends on how that
    // provider is scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
