/*
 * Produces ResetSuccessPresenter objects, the presenter behind the empty reset-sent contract.
 * create and the constructor only store the DataManager provider. Injection happens in get, never
 * in newInstance, so a caller of newInstance gets a presenter without its data manager.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter through its package-private constructor and then sets
 * mDataManager.
 */
public final class ResetSuccessPresenter_Factory implements Factory<ResetSuccessPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ResetSuccessPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ResetSuccessPresenter get() {
    // The object is built first and its data manager is injected second. The provider is consulted
    // on each call, so two gets can share a DataManager or not, depending on that provider.
    ResetSuccessPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static ResetSuccessPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ResetSuccessPresenter_Factory(mDataManagerProvider);
  }

  public static ResetSuccessPresenter newInstance() {
    return new ResetSuccessPresenter();
  }
}
