/*
 * Sets the DataManager of a CMSPresenter that was built elsewhere, through the base presenter's
 * injector.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the inherited DataManager field on an existing CMSPresenter, asking the provider again
 * on each call.
 */
public final class CMSPresenter_MembersInjector implements MembersInjector<CMSPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CMSPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Only wraps the provider; no DataManager is fetched until injectMembers is called.
   */
  public static MembersInjector<CMSPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CMSPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CMSPresenter instance) {
    // Each call fetches a new value from the provider, so injecting one presenter again may
    // replace its DataManager, depending on the provider's scope.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
