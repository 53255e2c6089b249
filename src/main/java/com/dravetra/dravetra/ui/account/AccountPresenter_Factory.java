/*
 * Implements Dagger's Factory for AccountPresenter. get builds a presenter with the no-argument
 * constructor and then sets its DataManager from the stored provider, so each get call returns a
 * new instance and asks the provider for a value again. create and newInstance are static entry
 * points.
 */
package com.dravetra.dravetra.ui.account;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AccountPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AccountPresenter get() {
    AccountPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static AccountPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AccountPresenter_Factory(mDataManagerProvider);
  }

  public static AccountPresenter newInstance() {
    return new AccountPresenter();
  }
}
