/*
 * Dagger MembersInjector that fills the inherited mDataManager field of a presenter that already
 * exists, taking a value from the provider on each injectMembers call; it creates no presenter
 * itself.
 */
package com.dravetra.dravetra.ui.communityVote;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityVotePresenter_MembersInjector implements MembersInjector<CommunityVotePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityVotePresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityVotePresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityVotePresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityVotePresenter instance) {
    // The presenter declares no injected fields of its own, so injection goes only through the
    // base-class injector.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
