/*
 * Dagger factory that creates the presenter and injects its DataManager from the provider on each
 * get() call.
 */
package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressReactPresenter_Factory implements Factory<AddAddressReactPresenter> {
  private Provider provider;

  public AddAddressReactPresenter_Factory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public AddAddressReactPresenter get() {
    AddAddressReactPresenter instance = create();
    // The raw provider's value is cast to DataManager; a value of any other type fails here with
    // ClassCastException.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) provider.get());
    return instance;
  }

  public static AddAddressReactPresenter create() {
    return new AddAddressReactPresenter();
  }
}
