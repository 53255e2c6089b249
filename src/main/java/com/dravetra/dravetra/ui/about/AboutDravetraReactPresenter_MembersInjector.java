/*
 * Injects the data manager from the provider into an existing about presenter, using the same
 * injection helper as the factory.
 */
package com.dravetra.dravetra.ui.about;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 对 {@link AboutDravetraReactPresenter} 提供成员注入。
 */
public final class AboutDravetraReactPresenter_MembersInjector implements MembersInjector<AboutDravetraReactPresenter> {

  public AboutDravetraReactPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(AboutDravetraReactPresenter instance) {
        // Asks the provider on every call, so each injection receives whatever it supplies at that
        // moment.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }

  private Provider<DataManager> dataManagerProvider;
}
