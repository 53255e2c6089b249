/*
 * Builds RankingListFragmentPresenter instances for dependency injection, giving each new
 * presenter the DataManager from the provider.
 */
package com.dravetra.dravetra.ui.rank;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingListFragmentPresenter_Factory implements Factory<RankingListFragmentPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public RankingListFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RankingListFragmentPresenter get() {
    // Each get call creates a new presenter and fills in mDataManager before returning it.
    RankingListFragmentPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter without a DataManager, so a caller of this method must inject one before
   * the presenter makes requests.
   */
  public static RankingListFragmentPresenter newInstance() {
    return new RankingListFragmentPresenter();
  }
}
