/*
 * Builds DiscoveryPagePresenter instances for Dagger: each get call creates a new presenter and
 * sets its data manager from the provider before returning it.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryPagePresenter_Factory implements Factory<DiscoveryPagePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public DiscoveryPagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DiscoveryPagePresenter get() {
    DiscoveryPagePresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static DiscoveryPagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DiscoveryPagePresenter_Factory(dataManagerProvider);
  }

  /**
   * Does no injection, so a presenter from here has no data manager until one is injected, which
   * get does right after.
   */
  public static DiscoveryPagePresenter newInstance() {
    return new DiscoveryPagePresenter();
  }
}
