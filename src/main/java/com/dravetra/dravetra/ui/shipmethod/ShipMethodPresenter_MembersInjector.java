/*
 * Sets the inherited data manager field on an already built ShipMethodPresenter. This is the same
 * step the factory performs after construction.
 */
package com.dravetra.dravetra.ui.shipmethod;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipMethodPresenter_MembersInjector implements MembersInjector<ShipMethodPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ShipMethodPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ShipMethodPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new ShipMethodPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ShipMethodPresenter instance) {
    // The provider is asked again on every call, so whether presenters share one DataManager
    // depends on how that provider is scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
