/*
 * Builds LoginNewPresenter instances for Dagger. get creates a presenter with the no-argument
 * constructor and then sets its mDataManager from the provider, so each call returns a new, fully
 * injected presenter. newInstance on its own skips that injection and leaves the data manager
 * unset.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNewPresenter_Factory implements Factory<LoginNewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LoginNewPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LoginNewPresenter get() {
    LoginNewPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static LoginNewPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LoginNewPresenter_Factory(mDataManagerProvider);
  }

  public static LoginNewPresenter newInstance() {
    return new LoginNewPresenter();
  }
}
