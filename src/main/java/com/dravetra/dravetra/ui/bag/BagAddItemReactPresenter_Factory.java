/*
 * Dagger factory for BagAddItemReactPresenter. Each call to get() builds a new presenter with
 * newInstance and then sets its DataManager through BaseAbsPresenter_MembersInjector. Every
 * instance returned this way therefore has mDataManager set, taken from the provider at the time
 * of that call. create only wraps the provider.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagAddItemReactPresenter_Factory implements Factory<BagAddItemReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BagAddItemReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BagAddItemReactPresenter get() {
    BagAddItemReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static BagAddItemReactPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new BagAddItemReactPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Skips injection, so a presenter obtained only from here has no mDataManager until something
   * injects it.
   */
  public static BagAddItemReactPresenter newInstance() {
    return new BagAddItemReactPresenter();
  }
}
