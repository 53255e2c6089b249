/*
 * Fills the data manager into an apply-screen presenter that already exists, reading the provider
 * again on every injectMembers call. create wraps a provider in a new injector.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDeleteApplyReactPresenter_MembersInjector implements MembersInjector<UserDeleteApplyReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public UserDeleteApplyReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<UserDeleteApplyReactPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new UserDeleteApplyReactPresenter_MembersInjector(dataManagerProvider);
  }

  /**
   * Only the inherited data manager field is set, because the presenter declares no fields of its
   * own.
   */
  @Override
  public void injectMembers(UserDeleteApplyReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
