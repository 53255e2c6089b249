/*
 * Builds the presenter for Dagger: it calls the package-private no-argument constructor, then sets
 * the DataManager dependency through the base class's injector, using whatever the provider
 * returns on each get.
 */
package com.dravetra.dravetra.ui.myaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAddressPresenter_Factory implements Factory<MyAddressPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyAddressPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyAddressPresenter get() {
    MyAddressPresenter instance = newInstance();
    // The DataManager must be set before the instance is returned, because every presenter method
    // reads through mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  /**
   * create and newInstance are static entry points; newInstance skips injection, so an instance
   * from it has no DataManager until one is injected.
   */
  public static MyAddressPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MyAddressPresenter_Factory(mDataManagerProvider);
  }

  public static MyAddressPresenter newInstance() {
    return new MyAddressPresenter();
  }
}
