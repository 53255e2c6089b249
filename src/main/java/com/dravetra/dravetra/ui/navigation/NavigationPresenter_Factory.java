/*
 * Creates NavigationPresenter instances for dependency injection. get builds a new presenter with
 * the no-argument constructor and then sets its DataManager from the provider. Each get call
 * yields a separate presenter and asks the provider for a DataManager again.
 */
package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public NavigationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NavigationPresenter get() {
    NavigationPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static NavigationPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new NavigationPresenter_Factory(mDataManagerProvider);
  }

  public static NavigationPresenter newInstance() {
    return new NavigationPresenter();
  }
}
