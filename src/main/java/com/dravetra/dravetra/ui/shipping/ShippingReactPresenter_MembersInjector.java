/*
 * Injects the DataManager member into a ShippingReactPresenter that already exists. It delegates
 * to the BaseAbsPresenter injector, since the presenter declares no injectable members of its own.
 * A fresh value is taken from the provider on every injectMembers call.
 */
package com.dravetra.dravetra.ui.shipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingReactPresenter_MembersInjector implements MembersInjector<ShippingReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public ShippingReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ShippingReactPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new ShippingReactPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ShippingReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
