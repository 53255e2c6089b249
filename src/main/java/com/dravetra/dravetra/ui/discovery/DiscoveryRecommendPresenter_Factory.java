package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryRecommendPresenter_Factory implements Factory<DiscoveryRecommendPresenter> {
  private Provider<DataManager> dataManagerProvider;

  @Override
  public DiscoveryRecommendPresenter get() {
    DiscoveryRecommendPresenter instance = newInstance();
    // The data manager is set after construction through a field, not the constructor.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static DiscoveryRecommendPresenter newInstance() {
    return new DiscoveryRecommendPresenter();
  }
}
