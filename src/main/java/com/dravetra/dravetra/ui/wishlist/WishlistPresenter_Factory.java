/*
 * Creates WishlistPresenter instances for dependency injection: get builds one and fills its data
 * manager from the provider.
 */
package com.dravetra.dravetra.ui.wishlist;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistPresenter_Factory implements Factory<WishlistPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WishlistPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WishlistPresenter get() {
    // newInstance alone leaves the data manager unset; get injects it before returning, so each
    // call yields a new presenter ready for use.
    WishlistPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static WishlistPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WishlistPresenter_Factory(mDataManagerProvider);
  }

  public static WishlistPresenter newInstance() {
    return new WishlistPresenter();
  }
}
