/*
 * Sets the DataManager on an already built CommunityCommonPresenter, asking the provider for it on
 * each injectMembers call.
 */
package com.dravetra.dravetra.ui.communityCommon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityCommonPresenter_MembersInjector implements MembersInjector<CommunityCommonPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCommonPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityCommonPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new CommunityCommonPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityCommonPresenter instance) {
    // Delegates to the base presenter's injector, since mDataManager is the only field this
    // injector fills.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
