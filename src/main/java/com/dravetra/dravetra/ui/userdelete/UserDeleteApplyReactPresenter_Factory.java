/*
 * Builds apply-screen presenters for Dagger. get creates a bare instance with newInstance, then
 * sets its data manager from the provider before returning it. The static create and newInstance
 * let callers obtain a factory or an uninjected presenter directly.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDeleteApplyReactPresenter_Factory implements Factory<UserDeleteApplyReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public UserDeleteApplyReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static UserDeleteApplyReactPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new UserDeleteApplyReactPresenter_Factory(dataManagerProvider);
  }

  /**
   * Each call returns a new presenter and queries the provider again. The injection must come
   * before any getToken call, because getToken reads the data manager.
   */
  @Override
  public UserDeleteApplyReactPresenter get() {
    UserDeleteApplyReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static UserDeleteApplyReactPresenter newInstance() {
    return new UserDeleteApplyReactPresenter();
  }
}
