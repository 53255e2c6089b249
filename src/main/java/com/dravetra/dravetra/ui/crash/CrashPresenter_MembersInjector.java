/*
 * Fills an already built CrashPresenter's data manager from a provider, reusing the base
 * presenter's injection step since the crash presenter declares no injected members itself.
 */
package com.dravetra.dravetra.ui.crash;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrashPresenter_MembersInjector implements MembersInjector<CrashPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CrashPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CrashPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new CrashPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CrashPresenter instance) {
    // Each call asks the provider anew, so whether instances share one data manager depends on the
    // provider's scope.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
