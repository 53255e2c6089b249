/*
 * Injects the DataManager into an existing presenter by delegating to the base presenter's
 * injector.
 */
package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressReactPresenter_MembersInjector implements MembersInjector<AddAddressReactPresenter> {
  private Provider provider;

  public AddAddressReactPresenter_MembersInjector(Provider provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(AddAddressReactPresenter instance) {
    // A fresh provider.get() is cast to DataManager on each call, so the provider decides whether
    // instances are shared.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) provider.get());
  }
}
