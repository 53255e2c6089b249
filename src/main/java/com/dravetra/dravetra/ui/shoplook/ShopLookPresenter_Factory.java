/*
 * Builds ShopLookPresenter instances for dependency injection. Each get call creates a fresh
 * presenter and then injects the DataManager from the provider, so no presenter is shared between
 * calls.
 */
package com.dravetra.dravetra.ui.shoplook;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopLookPresenter_Factory implements Factory<ShopLookPresenter> {
  private Provider dataManagerProvider;

  public ShopLookPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ShopLookPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ShopLookPresenter_Factory(dataManagerProvider);
  }

  @Override
  public ShopLookPresenter get() {
    ShopLookPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  /**
   * Sits in the presenter's package because the ShopLookPresenter constructor is package-private.
   * The instance it returns has no data manager yet.
   */
  public static ShopLookPresenter newInstance() {
    return new ShopLookPresenter();
  }
}
