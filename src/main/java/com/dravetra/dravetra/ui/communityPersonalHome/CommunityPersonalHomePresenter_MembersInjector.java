/*
 * Dagger members injector that fills in the DataManager of an already built
 * CommunityPersonalHomePresenter through the base presenter's injector.
 */
package com.dravetra.dravetra.ui.communityPersonalHome;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityPersonalHomePresenter_MembersInjector implements MembersInjector<CommunityPersonalHomePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityPersonalHomePresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityPersonalHomePresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityPersonalHomePresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityPersonalHomePresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
