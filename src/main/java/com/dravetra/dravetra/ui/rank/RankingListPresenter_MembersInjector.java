/*
 * Injects the DataManager into a RankingListPresenter that already exists, through the shared
 * base-presenter injector.
 */
package com.dravetra.dravetra.ui.rank;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingListPresenter_MembersInjector implements MembersInjector<RankingListPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public RankingListPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(RankingListPresenter instance) {
    // Asks the provider for a DataManager on each call and sets it as the presenter's
    // mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
