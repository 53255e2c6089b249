/*
 * Sets the data manager on an existing DiscoveryPagePresenter through the base presenter's
 * injector, taking a value from the provider on each call; it creates no presenter itself.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryPagePresenter_MembersInjector implements MembersInjector<DiscoveryPagePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public DiscoveryPagePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DiscoveryPagePresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new DiscoveryPagePresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DiscoveryPagePresenter instance) {
    // Only the inherited data manager is injected.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
