/*
 * Supplies presenters to dependency injection. get builds a new instance with the no-argument
 * constructor and then sets its DataManager from the provider, so each call returns a separate
 * presenter.
 */
package com.dravetra.dravetra.ui.preference;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPreferenceReactPresenter_Factory implements Factory<AccountPreferenceReactPresenter> {
  private Provider provider;

  public AccountPreferenceReactPresenter_Factory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public AccountPreferenceReactPresenter get() {
    AccountPreferenceReactPresenter instance = newInstance();
    // The raw Provider result is cast to DataManager. Calling newInstance alone skips this step
    // and leaves mDataManager unset.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) provider.get());
    return instance;
  }

  public static AccountPreferenceReactPresenter newInstance() {
    return new AccountPreferenceReactPresenter();
  }
}
