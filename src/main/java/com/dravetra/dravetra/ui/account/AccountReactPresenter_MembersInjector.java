/*
 * Injects a DataManager into an account presenter that already exists, setting the mDataManager
 * field it inherits; create only wraps the provider. The provider is queried on each injectMembers
 * call, so whether instances share one DataManager depends on how that provider is scoped.
 */
package com.dravetra.dravetra.ui.account;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountReactPresenter_MembersInjector
    implements MembersInjector<AccountReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AccountReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AccountReactPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new AccountReactPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(AccountReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
