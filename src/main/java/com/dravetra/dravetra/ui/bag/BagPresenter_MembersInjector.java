/*
 * Injects mDataManager into an existing BagPresenter, reading the provider on each injectMembers
 * call. Only the base-class field is set, and the work is delegated to
 * BaseAbsPresenter_MembersInjector, the same step the factory performs after construction.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagPresenter_MembersInjector implements MembersInjector<BagPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BagPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BagPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new BagPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(BagPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
