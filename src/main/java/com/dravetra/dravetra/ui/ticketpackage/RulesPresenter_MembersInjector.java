/*
 * Injects a DataManager into a RulesPresenter that already exists. The presenter declares no
 * fields of its own, so this call only fills the field inherited from BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.ticketpackage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesPresenter_MembersInjector implements MembersInjector<RulesPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public RulesPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(RulesPresenter instance) {
    // Each call fetches a DataManager from the provider and hands it to the base-class injector.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
