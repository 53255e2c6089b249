/*
 * Builds CommunityTopicPresenter instances for Dagger. Each get call creates a new presenter with
 * the no-argument constructor and then sets its mDataManager from the provider.
 */
package com.dravetra.dravetra.ui.communityTopic;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityTopicPresenter_Factory implements Factory<CommunityTopicPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityTopicPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityTopicPresenter get() {
    CommunityTopicPresenter instance = newInstance();
    // The field is filled only after construction, so the presenter's constructor cannot rely on
    // mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityTopicPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CommunityTopicPresenter_Factory(mDataManagerProvider);
  }

  public static CommunityTopicPresenter newInstance() {
    return new CommunityTopicPresenter();
  }
}
