/*
 * Dagger factory for LoginPresenter: get() builds a presenter with the no-argument constructor,
 * then injects the DataManager taken from the provider into the base presenter field. newInstance
 * alone builds a presenter without that injection.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private Provider dataManagerProvider;

  public LoginPresenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
