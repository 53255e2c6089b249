/*
 * Implements Dagger's Factory for CommunityLikePresenter. Each get call builds a new presenter
 * through newInstance and then injects the DataManager from the provider into mDataManager with
 * BaseAbsPresenter_MembersInjector. newInstance on its own does no injection, so a presenter made
 * that way has no data manager set by this class.
 */
package com.dravetra.dravetra.ui.communityLike;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityLikePresenter_Factory implements Factory<CommunityLikePresenter> {
  /**
   * Provider read once per get call, so each presenter receives whatever DataManager the provider
   * returns at that moment.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityLikePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityLikePresenter get() {
    CommunityLikePresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityLikePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityLikePresenter_Factory(mDataManagerProvider);
  }

  public static CommunityLikePresenter newInstance() {
    return new CommunityLikePresenter();
  }
}
