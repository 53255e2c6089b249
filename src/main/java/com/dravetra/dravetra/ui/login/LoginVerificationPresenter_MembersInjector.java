/*
 * Sets the data manager on an existing LoginVerificationPresenter by passing it to the base
 * presenter's injector, asking the provider for a value on every injectMembers call.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginVerificationPresenter_MembersInjector implements MembersInjector<LoginVerificationPresenter> {
  private Provider dataManagerProvider;

  public LoginVerificationPresenter_MembersInjector(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(LoginVerificationPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
