/*
 * Builds presenters for Dagger. get() creates a new presenter with the no-argument constructor and
 * injects a DataManager fetched from the provider on every call, so each call yields a separate
 * instance. newInstance() alone leaves the data manager unset.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryRecommendPresenter_Factory implements Factory<DiscoveryRecommendPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public DiscoveryRecommendPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static DiscoveryRecommendPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new DiscoveryRecommendPresenter_Factory(dataManagerProvider);
  }

  @Override
  public DiscoveryRecommendPresenter get() {
    DiscoveryRecommendPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static DiscoveryRecommendPresenter newInstance() {
    return new DiscoveryRecommendPresenter();
  }
}
