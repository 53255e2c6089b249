/*
 * Builds MainPresenter instances for Dagger. It constructs each one with the empty constructor,
 * then injects the data manager through the base presenter's injector.
 */
package com.dravetra.dravetra.ui.main;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MainPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Each get() call returns a new presenter and asks the provider for a DataManager again.
    MainPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MainPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Returns a presenter with no data manager set; callers must inject one before use.
   */
  public static MainPresenter newInstance() {
    return new MainPresenter();
  }
}
