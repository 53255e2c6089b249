/*
 * Injects the data manager into an existing WishlistPresenter by delegating to the base
 * presenter's injector.
 */
package com.dravetra.dravetra.ui.wishlist;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishlistPresenter_MembersInjector implements MembersInjector<WishlistPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WishlistPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<WishlistPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new WishlistPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(WishlistPresenter instance) {
    // Calls the provider on each injection, so which instance is received depends on how the
    // provider is scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
