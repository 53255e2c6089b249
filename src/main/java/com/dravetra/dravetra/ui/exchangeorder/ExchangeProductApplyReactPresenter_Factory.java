/*
 * Builds presenters for injection: get creates a fresh presenter through the package-private
 * constructor, then sets its data manager from the provider. Each get call returns a new instance.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeProductApplyReactPresenter_Factory
    implements Factory<ExchangeProductApplyReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ExchangeProductApplyReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Creates the presenter without injection, so its data manager is unset until injected.
   */
  public static ExchangeProductApplyReactPresenter newInstance() {
    return new ExchangeProductApplyReactPresenter();
  }

  @Override
  public ExchangeProductApplyReactPresenter get() {
    ExchangeProductApplyReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
