/*
 * Builds CheckoutPresenter instances for the Dagger graph. get creates one through the empty
 * constructor, then sets its data manager from a new provider lookup, so each call returns a
 * separate, ready presenter.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CheckoutPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CheckoutPresenter get() {
    CheckoutPresenter instance = newInstance();
    // The data manager must be set before the instance is returned, since every request method of
    // the presenter calls through it.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CheckoutPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CheckoutPresenter_Factory(mDataManagerProvider);
  }

  public static CheckoutPresenter newInstance() {
    return new CheckoutPresenter();
  }
}
