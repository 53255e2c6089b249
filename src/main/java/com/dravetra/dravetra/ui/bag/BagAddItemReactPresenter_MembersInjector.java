/*
 * Injects DataManager into an existing BagAddItemReactPresenter. It hands the work to
 * BaseAbsPresenter_MembersInjector, because the field is declared in BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagAddItemReactPresenter_MembersInjector implements MembersInjector<BagAddItemReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BagAddItemReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BagAddItemReactPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new BagAddItemReactPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(BagAddItemReactPresenter instance) {
    // The provider is queried on every call, so each injection gets whatever instance the provider
    // returns at that moment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
