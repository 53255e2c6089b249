/*
 * Builds a CommunityCommonPresenter for Dagger. The constructor takes no arguments, so the
 * DataManager is set afterwards through the base presenter's injector.
 */
package com.dravetra.dravetra.ui.communityCommon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityCommonPresenter_Factory implements Factory<CommunityCommonPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCommonPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityCommonPresenter get() {
    // Each get() makes a new presenter and fetches a DataManager from the provider again. Calling
    // newInstance alone leaves the data manager unset.
    CommunityCommonPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityCommonPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CommunityCommonPresenter_Factory(mDataManagerProvider);
  }

  public static CommunityCommonPresenter newInstance() {
    return new CommunityCommonPresenter();
  }
}
