/*
 * Dagger MembersInjector for BagReactPresenter: it fills the DataManager field of a presenter that
 * already exists. It takes the value from the provider on each injectMembers call and delegates to
 * the base class injector that owns that field.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagReactPresenter_MembersInjector implements MembersInjector<BagReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BagReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BagReactPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new BagReactPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(BagReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
