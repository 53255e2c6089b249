/*
 * Injects the DataManager from the held provider into an existing ShopLookPresenter. It reuses the
 * base presenter's injector, so it fills the same field as the factory's get.
 */
package com.dravetra.dravetra.ui.shoplook;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopLookPresenter_MembersInjector implements MembersInjector<ShopLookPresenter> {
  private Provider dataManagerProvider;

  public ShopLookPresenter_MembersInjector(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ShopLookPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
