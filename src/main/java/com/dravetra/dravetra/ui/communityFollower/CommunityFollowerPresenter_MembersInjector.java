/*
 * Injects the data manager into a presenter that already exists, using the base presenter's field
 * injector with a value taken from the provider. Each injectMembers call asks the provider again,
 * so whether instances share one data manager depends on that provider.
 */
package com.dravetra.dravetra.ui.communityFollower;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityFollowerPresenter_MembersInjector implements MembersInjector<CommunityFollowerPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityFollowerPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityFollowerPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityFollowerPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityFollowerPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
