/*
 * Dagger members injector that sets the DataManager on an unlimited delivery presenter that
 * already exists.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeShippingAccountReactPresenter_MembersInjector implements MembersInjector<FreeShippingAccountReactPresenter> {
  private Provider<DataManager> mDataManagerProvider;

  public FreeShippingAccountReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public void injectMembers(FreeShippingAccountReactPresenter instance) {
    // Delegates to the base presenter's injector, since mDataManager is inherited from
    // BaseAbsPresenter.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
