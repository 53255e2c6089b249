/*
 * Injects a DataManager into a WalletPresenter that is already built. On each injectMembers call
 * it takes one from the provider and hands it to the base presenter's injector. create wraps a
 * provider in a new injector.
 */
package com.dravetra.dravetra.ui.wallet;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletPresenter_MembersInjector implements MembersInjector<WalletPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WalletPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<WalletPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new WalletPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(WalletPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
