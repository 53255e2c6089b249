/*
 * Builds check-screen presenters for Dagger. get creates a bare instance with newInstance, then
 * injects the data manager from the provider and returns it. create wraps a provider in a new
 * factory, and newInstance returns a presenter with no data manager set.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDeleteCheckReactPresenter_Factory implements Factory<UserDeleteCheckReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public UserDeleteCheckReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static UserDeleteCheckReactPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserDeleteCheckReactPresenter_Factory(dataManagerProvider);
  }

  /**
   * Each call gives a new presenter. Injection has to happen before return, because getToken reads
   * the data manager.
   */
  @Override
  public UserDeleteCheckReactPresenter get() {
    UserDeleteCheckReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static UserDeleteCheckReactPresenter newInstance() {
    return new UserDeleteCheckReactPresenter();
  }
}
