/*
 * Dagger members injector for the hotline presenter. For an instance created elsewhere,
 * injectMembers sets the inherited data manager by delegating to the base presenter's injector,
 * because the hotline presenter declares no injected fields of its own.
 */
package com.dravetra.dravetra.ui.hotline;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotLineReactPresenter_MembersInjector implements MembersInjector<HotLineReactPresenter> {
  private Provider dataManagerProvider;

  public HotLineReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static entry point that simply wraps the provider in a new injector.
   */
  public static MembersInjector<HotLineReactPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new HotLineReactPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(HotLineReactPresenter instance) {
    // The provider is queried on each call, so every injected instance gets whatever DataManager
    // it supplies at that moment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
