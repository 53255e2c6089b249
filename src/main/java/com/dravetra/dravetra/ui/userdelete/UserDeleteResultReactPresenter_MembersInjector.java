/*
 * Injects the data manager into an existing result-screen presenter, reading the provider again on
 * every call. It is built only through its public constructor.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDeleteResultReactPresenter_MembersInjector implements MembersInjector<UserDeleteResultReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public UserDeleteResultReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Sets only the inherited data manager field, which both presenter methods use.
   */
  @Override
  public void injectMembers(UserDeleteResultReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
