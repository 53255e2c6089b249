/*
 * Builds RefundResultReactPresenter instances with their data manager already set. Each get()
 * makes a new presenter and takes a fresh value from the provider, so presenters are never shared
 * between calls; newInstance() alone leaves the data manager unset.
 */
package com.dravetra.dravetra.ui.refundResult;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundResultReactPresenter_Factory implements Factory<RefundResultReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public RefundResultReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RefundResultReactPresenter get() {
    RefundResultReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static RefundResultReactPresenter newInstance() {
    return new RefundResultReactPresenter();
  }
}
