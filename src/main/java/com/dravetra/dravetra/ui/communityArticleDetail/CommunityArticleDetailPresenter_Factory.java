/*
 * Dagger factory for CommunityArticleDetailPresenter; get builds a new presenter on each call and
 * injects its inherited DataManager from the provider before returning it.
 */
package com.dravetra.dravetra.ui.communityArticleDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityArticleDetailPresenter_Factory implements Factory<CommunityArticleDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityArticleDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityArticleDetailPresenter get() {
    CommunityArticleDetailPresenter instance = newInstance();
    // mDataManager is injected only after the constructor returns, so nothing run during
    // construction can use the injected value.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  /**
   * create wraps the provider without calling it; a DataManager is fetched on each get.
   */
  public static CommunityArticleDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CommunityArticleDetailPresenter_Factory(mDataManagerProvider);
  }

  /**
   * newInstance only calls the package-private constructor and leaves injection to the caller, as
   * get does above.
   */
  public static CommunityArticleDetailPresenter newInstance() {
    return new CommunityArticleDetailPresenter();
  }
}
