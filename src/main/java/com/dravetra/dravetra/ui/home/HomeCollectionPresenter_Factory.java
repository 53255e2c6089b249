/*
 * Builds presenters for dependency injection. get creates a new instance on each call and injects
 * the data manager from the provider into it. newInstance only constructs the presenter and leaves
 * the manager unset.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCollectionPresenter_Factory implements Factory<HomeCollectionPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public HomeCollectionPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeCollectionPresenter get() {
    HomeCollectionPresenter instance = newInstance();
    // Injection has to follow construction, because the constructor takes no arguments.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static HomeCollectionPresenter newInstance() {
    return new HomeCollectionPresenter();
  }
}
