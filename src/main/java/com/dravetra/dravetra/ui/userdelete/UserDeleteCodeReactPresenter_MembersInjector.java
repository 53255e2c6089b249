/*
 * Injects the data manager into an existing code-confirm presenter, reading the provider again on
 * every call. It has only a public constructor and no static create.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDeleteCodeReactPresenter_MembersInjector implements MembersInjector<UserDeleteCodeReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public UserDeleteCodeReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Sets only the inherited data manager field, which getToken reads.
   */
  @Override
  public void injectMembers(UserDeleteCodeReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
