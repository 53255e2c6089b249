/*
 * Injects the DataManager into a presenter that already exists by delegating to the base class
 * injector. It takes a fresh value from the provider on every call.
 */
package com.dravetra.dravetra.ui.preference;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPreferenceReactPresenter_MembersInjector implements MembersInjector<AccountPreferenceReactPresenter> {
  private Provider dataManagerProvider;

  public AccountPreferenceReactPresenter_MembersInjector(Provider provider) {
    this.dataManagerProvider = provider;
  }

  @Override
  public void injectMembers(AccountPreferenceReactPresenter instance) {
    // Only the base class field is set, because the presenter declares no injectable members of
    // its own.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
