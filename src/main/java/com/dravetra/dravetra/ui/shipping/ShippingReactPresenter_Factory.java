/*
 * Builds ShippingReactPresenter for Dagger. get creates a bare instance with newInstance, then
 * fills the DataManager member declared in BaseAbsPresenter through that class's members injector.
 * Each get call asks the provider for a DataManager again, so whether presenters share one depends
 * on the provider's scoping.
 */
package com.dravetra.dravetra.ui.shipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingReactPresenter_Factory implements Factory<ShippingReactPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ShippingReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ShippingReactPresenter get() {
    ShippingReactPresenter instance = newInstance();
    // Injection has to follow construction because the DataManager is set as a member, not passed
    // to the constructor.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static ShippingReactPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ShippingReactPresenter_Factory(dataManagerProvider);
  }

  public static ShippingReactPresenter newInstance() {
    return new ShippingReactPresenter();
  }
}
