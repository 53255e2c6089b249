/*
 * Builds result-screen presenters for Dagger. get creates a bare instance with newInstance, then
 * injects the data manager from the final provider field and returns it. create wraps a provider
 * in a new factory, and newInstance returns a presenter with no data manager set.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDeleteResultReactPresenter_Factory implements Factory<UserDeleteResultReactPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserDeleteResultReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static UserDeleteResultReactPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new UserDeleteResultReactPresenter_Factory(dataManagerProvider);
  }

  /**
   * The data manager must be set before return, because both getToken and clearUserData
   * dereference it.
   */
  @Override
  public UserDeleteResultReactPresenter get() {
    UserDeleteResultReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static UserDeleteResultReactPresenter newInstance() {
    return new UserDeleteResultReactPresenter();
  }
}
