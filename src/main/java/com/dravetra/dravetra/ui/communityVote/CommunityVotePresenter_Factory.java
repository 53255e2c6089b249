/*
 * Dagger Factory that builds a CommunityVotePresenter: get() calls the no-argument constructor,
 * then sets the inherited mDataManager field from the provider, so each presenter it returns
 * already has its data manager.
 */
package com.dravetra.dravetra.ui.communityVote;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityVotePresenter_Factory implements Factory<CommunityVotePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityVotePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityVotePresenter get() {
    CommunityVotePresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityVotePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CommunityVotePresenter_Factory(mDataManagerProvider);
  }

  /**
   * Returns a bare presenter with mDataManager not yet set; only get() performs the injection.
   */
  public static CommunityVotePresenter newInstance() {
    return new CommunityVotePresenter();
  }
}
