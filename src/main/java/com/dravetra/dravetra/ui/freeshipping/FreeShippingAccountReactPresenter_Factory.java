/*
 * Dagger factory for the unlimited delivery presenter: get() builds a new instance through the
 * static constructor helper and then sets its DataManager before returning it.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeShippingAccountReactPresenter_Factory implements Factory<FreeShippingAccountReactPresenter> {
  private Provider<DataManager> mDataManagerProvider;

  public FreeShippingAccountReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FreeShippingAccountReactPresenter get() {
    FreeShippingAccountReactPresenter instance = newFreeShippingAccountReactPresenter();
    // Injection happens after construction because mDataManager is a field, not a constructor
    // argument; the provider is asked again on each call.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  /**
   * Static helper that lets other code create the presenter even though its constructor is
   * package-private.
   */
  public static FreeShippingAccountReactPresenter newFreeShippingAccountReactPresenter() {
    return new FreeShippingAccountReactPresenter();
  }
}
