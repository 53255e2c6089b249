/*
 * Builds RulesPresenter instances: get creates one through newInstance and then puts a DataManager
 * from the provider into the presenter's base-class field.
 */
package com.dravetra.dravetra.ui.ticketpackage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RulesPresenter_Factory implements Factory<RulesPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public RulesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RulesPresenter get() {
    RulesPresenter instance = newInstance();
    // The provider is asked again on every get call, so each new presenter receives whatever
    // DataManager the provider returns at that moment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Creates the presenter without injection, so its data manager stays unset until someone injects
   * it.
   */
  public static RulesPresenter newInstance() {
    return new RulesPresenter();
  }
}
