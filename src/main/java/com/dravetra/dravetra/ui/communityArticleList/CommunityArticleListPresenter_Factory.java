/*
 * Dagger factory that builds the list presenter with its no-argument constructor and then sets its
 * inherited data manager from the provider.
 */
package com.dravetra.dravetra.ui.communityArticleList;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityArticleListPresenter_Factory implements Factory<CommunityArticleListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityArticleListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityArticleListPresenter get() {
    CommunityArticleListPresenter instance = newInstance();
    // The data manager is set after construction, so the presenter's constructor must not use
    // mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityArticleListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityArticleListPresenter_Factory(mDataManagerProvider);
  }

  public static CommunityArticleListPresenter newInstance() {
    return new CommunityArticleListPresenter();
  }
}
