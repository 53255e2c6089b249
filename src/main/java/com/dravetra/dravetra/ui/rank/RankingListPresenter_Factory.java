/*
 * Builds RankingListPresenter instances for dependency injection, giving each new presenter the
 * DataManager from the provider.
 */
package com.dravetra.dravetra.ui.rank;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingListPresenter_Factory implements Factory<RankingListPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public RankingListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RankingListPresenter get() {
    // Each get call creates a new presenter and sets mDataManager before returning it.
    RankingListPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static RankingListPresenter newInstance() {
    return new RankingListPresenter();
  }
}
