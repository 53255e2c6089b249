/*
 * Injects the data manager into a MainPresenter that already exists. It pulls a value from the
 * provider on each call and delegates the field write to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.main;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MainPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new MainPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // The only member set here is the data manager declared on BaseAbsPresenter.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
