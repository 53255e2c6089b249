/*
 * Fills the data manager field of a LoginNewPresenter that has already been built. Each
 * injectMembers call takes a fresh value from the provider and hands it to the base class's
 * injector. It sets no field declared by LoginNewPresenter itself.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNewPresenter_MembersInjector implements MembersInjector<LoginNewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public LoginNewPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LoginNewPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new LoginNewPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(LoginNewPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
