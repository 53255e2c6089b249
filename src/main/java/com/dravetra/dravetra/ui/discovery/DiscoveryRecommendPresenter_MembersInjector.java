/*
 * Injects a DataManager into an existing DiscoveryRecommendPresenter by delegating to the base
 * presenter's injector, so only the inherited data manager is set. The provider is queried on
 * every injectMembers call.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryRecommendPresenter_MembersInjector implements MembersInjector<DiscoveryRecommendPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public DiscoveryRecommendPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DiscoveryRecommendPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new DiscoveryRecommendPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DiscoveryRecommendPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
