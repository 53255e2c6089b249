/*
 * Injects the data manager into an existing presenter by delegating to the base presenter's
 * injector.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeProductApplyReactPresenter_MembersInjector
    implements MembersInjector<ExchangeProductApplyReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ExchangeProductApplyReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ExchangeProductApplyReactPresenter instance) {
    // Asks the provider for a data manager on each call, then sets it on the given instance.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
