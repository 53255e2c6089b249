/*
 * Sets mDataManager on a CommunityTopicPresenter that already exists, by delegating to the base
 * presenter's injector.
 */
package com.dravetra.dravetra.ui.communityTopic;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityTopicPresenter_MembersInjector implements MembersInjector<CommunityTopicPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityTopicPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityTopicPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityTopicPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityTopicPresenter instance) {
    // The provider is asked on every injection, so whether the same DataManager is reused depends
    // on how that provider is scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
