/*
 * Fills the presenter field of a SubscribeCustomerDialog from a Provider: injectMembers asks the
 * provider on each call and passes the result to injectPresenter, which assigns the field
 * directly, so the field cannot be private.
 */
package com.dravetra.dravetra.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeCustomerDialog_MembersInjector implements MembersInjector<SubscribeCustomerDialog> {
  private Provider presenterProvider;

  public SubscribeCustomerDialog_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscribeCustomerDialog> create(Provider presenterProvider) {
    return new SubscribeCustomerDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscribeCustomerDialog instance) {
    // The provider is untyped, so a value of another type fails here with a ClassCastException.
    injectPresenter(instance, (SubscribeCustomerPresenter) presenterProvider.get());
  }

  public static void injectPresenter(SubscribeCustomerDialog instance,
      SubscribeCustomerPresenter presenter) {
    instance.presenter = presenter;
  }
}
