/*
 * Sets the data-manager field on a RefundResultReactPresenter that already exists. A new value is
 * read from the provider on every injectMembers call and passed to the base-presenter injector.
 */
package com.dravetra.dravetra.ui.refundResult;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundResultReactPresenter_MembersInjector implements MembersInjector<RefundResultReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public RefundResultReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(RefundResultReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
