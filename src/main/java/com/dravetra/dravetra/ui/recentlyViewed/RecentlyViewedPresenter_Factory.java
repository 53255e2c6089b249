/*
 * Supplies RecentlyViewedPresenter for dependency injection. Each get call builds a presenter with
 * the no-argument constructor, asks the provider for a DataManager, and injects it before
 * returning the presenter.
 */
package com.dravetra.dravetra.ui.recentlyViewed;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedPresenter_Factory implements Factory<RecentlyViewedPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RecentlyViewedPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RecentlyViewedPresenter get() {
    RecentlyViewedPresenter instance = newInstance();
    // mDataManager is set here, before any caller can reach getRecentlyViewedList,
    // clearRecentlyViewed or readUserToken, all of which use it.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static RecentlyViewedPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RecentlyViewedPresenter_Factory(mDataManagerProvider);
  }

  public static RecentlyViewedPresenter newInstance() {
    return new RecentlyViewedPresenter();
  }
}
