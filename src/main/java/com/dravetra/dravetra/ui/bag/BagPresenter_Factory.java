/*
 * Builds BagPresenter instances for injection. get creates one through the no-argument constructor
 * and then sets its mDataManager field from the provider, so each call yields a new presenter.
 * newInstance skips that injection step, and create only wraps the provider.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagPresenter_Factory implements Factory<BagPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BagPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BagPresenter get() {
    BagPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static BagPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new BagPresenter_Factory(mDataManagerProvider);
  }

  public static BagPresenter newInstance() {
    return new BagPresenter();
  }
}
