/*
 * Creates account presenters for Dagger: each get call builds a new instance with the no-argument
 * constructor, then fills the inherited mDataManager field from the provider.
 */
package com.dravetra.dravetra.ui.account;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountReactPresenter_Factory implements Factory<AccountReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AccountReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AccountReactPresenter get() {
    AccountReactPresenter instance = newInstance();
    // Field injection runs after the constructor returns, so the constructor cannot rely on the
    // injected DataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static AccountReactPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AccountReactPresenter_Factory(mDataManagerProvider);
  }

  public static AccountReactPresenter newInstance() {
    return new AccountReactPresenter();
  }
}
