/*
 * Injects the DataManager into a RecentlyViewedPresenter that already exists, by handing the work
 * to BaseAbsPresenter_MembersInjector. The provider is asked for a DataManager on each
 * injectMembers call.
 */
package com.dravetra.dravetra.ui.recentlyViewed;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedPresenter_MembersInjector implements MembersInjector<RecentlyViewedPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RecentlyViewedPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RecentlyViewedPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new RecentlyViewedPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(RecentlyViewedPresenter instance) {
    // The field belongs to BaseAbsPresenter, so the base class's injector sets it.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
