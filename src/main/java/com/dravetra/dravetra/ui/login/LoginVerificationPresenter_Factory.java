/*
 * Builds LoginVerificationPresenter instances for dependency injection. get creates one through
 * newInstance and then sets its data manager from the provider; newInstance alone leaves it unset.
 * The provider is raw-typed, so its value is cast to DataManager on each call.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginVerificationPresenter_Factory implements Factory<LoginVerificationPresenter> {
  private Provider dataManagerProvider;

  public LoginVerificationPresenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginVerificationPresenter get() {
    LoginVerificationPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static LoginVerificationPresenter newInstance() {
    return new LoginVerificationPresenter();
  }
}
