/*
 * Performs member injection on an AccountPresenter that already exists. injectMembers delegates to
 * the base presenter's injector and sets mDataManager from the provider's current value. This
 * inherited field is the only one injected, since AccountPresenter declares no injectable fields
 * of its own.
 */
package com.dravetra.dravetra.ui.account;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPresenter_MembersInjector
    implements MembersInjector<AccountPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AccountPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AccountPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new AccountPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
