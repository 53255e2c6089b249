/*
 * Dagger factory that builds the about presenter and then injects the data manager into it,
 * because the constructor takes no arguments.
 */
package com.dravetra.dravetra.ui.about;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 对 {@link AboutDravetraReactPresenter} 提供成员注入的工厂类。
 */
public final class AboutDravetraReactPresenter_Factory implements Factory<AboutDravetraReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public AboutDravetraReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AboutDravetraReactPresenter get() {
        // create alone leaves the data manager unset, so get injects a value from the provider on
        // each call.
        AboutDravetraReactPresenter instance = create();
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
        return instance;
      }

  public static AboutDravetraReactPresenter create() {
    return new AboutDravetraReactPresenter();
  }
}
