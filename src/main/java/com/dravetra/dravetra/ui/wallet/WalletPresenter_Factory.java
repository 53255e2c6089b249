/*
 * Builds WalletPresenter instances for Dagger. get creates a presenter with the no-argument
 * constructor, then injects a DataManager from the provider, so each instance it returns has its
 * DataManager set. create wraps a provider in a new factory, and newInstance builds a presenter
 * without any injection.
 */
package com.dravetra.dravetra.ui.wallet;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WalletPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WalletPresenter get() {
    WalletPresenter instance = newInstance();
    // The DataManager is a field of the base presenter, not a constructor argument, so it is set
    // after construction. A fresh provider.get() runs for each instance.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static WalletPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WalletPresenter_Factory(mDataManagerProvider);
  }

  public static WalletPresenter newInstance() {
    return new WalletPresenter();
  }
}
