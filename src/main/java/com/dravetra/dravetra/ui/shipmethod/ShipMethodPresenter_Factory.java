/*
 * Dagger factory for ShipMethodPresenter. newInstance calls the no-argument constructor, and get
 * then sets the inherited data manager field from the provider. Each get call builds a new
 * presenter and asks the provider for a DataManager again.
 */
package com.dravetra.dravetra.ui.shipmethod;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShipMethodPresenter_Factory implements Factory<ShipMethodPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ShipMethodPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ShipMethodPresenter get() {
    ShipMethodPresenter instance = newInstance();
    // The data manager is set only after construction, so the constructor cannot use mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static ShipMethodPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ShipMethodPresenter_Factory(mDataManagerProvider);
  }

  public static ShipMethodPresenter newInstance() {
    return new ShipMethodPresenter();
  }
}
