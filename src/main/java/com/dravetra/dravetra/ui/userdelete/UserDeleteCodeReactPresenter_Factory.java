/*
 * Builds code-confirm presenters for Dagger. get creates a bare instance with newInstance, then
 * injects the data manager taken from the provider and returns it. create wraps a provider in a
 * new factory, and newInstance returns a presenter with no data manager set.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDeleteCodeReactPresenter_Factory implements Factory<UserDeleteCodeReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public UserDeleteCodeReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static UserDeleteCodeReactPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserDeleteCodeReactPresenter_Factory(dataManagerProvider);
  }

  /**
   * Each call makes a new presenter and queries the provider again. The data manager is set before
   * return, because getToken depends on it.
   */
  @Override
  public UserDeleteCodeReactPresenter get() {
    UserDeleteCodeReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static UserDeleteCodeReactPresenter newInstance() {
    return new UserDeleteCodeReactPresenter();
  }
}
