/*
 * Dagger Factory for BagReactPresenter. Each get() creates a new presenter with the no-argument
 * constructor and then sets its DataManager field from the provider, calling the provider once per
 * instance. newInstance alone returns a presenter whose DataManager is not yet set.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagReactPresenter_Factory implements Factory<BagReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BagReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BagReactPresenter get() {
    BagReactPresenter instance = newInstance();
    // Field injection runs after construction and goes through the base class injector, because
    // mDataManager is declared in BaseAbsPresenter.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static BagReactPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new BagReactPresenter_Factory(mDataManagerProvider);
  }

  public static BagReactPresenter newInstance() {
    return new BagReactPresenter();
  }
}
