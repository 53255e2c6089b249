/*
 * Dagger factory that builds a CrashPresenter and fills the base presenter's data manager from a
 * provider.
 */
package com.dravetra.dravetra.ui.crash;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashPresenter_Factory implements Factory<CrashPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CrashPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CrashPresenter get() {
    // The constructor takes nothing, so the data manager is set after construction; newInstance
    // alone returns a presenter without it.
    CrashPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CrashPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CrashPresenter_Factory(mDataManagerProvider);
  }

  public static CrashPresenter newInstance() {
    return new CrashPresenter();
  }
}
