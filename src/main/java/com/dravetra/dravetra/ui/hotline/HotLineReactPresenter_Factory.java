/*
 * Dagger factory for the hotline presenter. get() builds the presenter through the static method
 * and then injects a DataManager from the provider into its inherited field, so each instance it
 * returns already has its data manager.
 */
package com.dravetra.dravetra.ui.hotline;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotLineReactPresenter_Factory implements Factory<HotLineReactPresenter> {
  /**
   * A raw Provider whose value is cast to DataManager on every get().
   */
  private Provider dataManagerProvider;

  public HotLineReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HotLineReactPresenter get() {
    HotLineReactPresenter instance = newHotLineReactPresenter();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static HotLineReactPresenter newHotLineReactPresenter() {
    return new HotLineReactPresenter();
  }
}
