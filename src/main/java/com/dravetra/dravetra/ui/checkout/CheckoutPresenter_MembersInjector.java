/*
 * Fills in the data manager of an existing CheckoutPresenter. injectMembers asks the provider on
 * each call and delegates to the base presenter's injector, the same step the factory runs after
 * constructing an instance.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutPresenter_MembersInjector implements MembersInjector<CheckoutPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CheckoutPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CheckoutPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CheckoutPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
