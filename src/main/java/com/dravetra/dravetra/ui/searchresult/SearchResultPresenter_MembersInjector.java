/*
 * Sets mDataManager on a SearchResultPresenter that already exists by passing the provider's
 * DataManager to the base presenter's injector. create only wraps the provider, and each
 * injectMembers call asks the provider again, so the provider decides whether instances share a
 * manager.
 */
package com.dravetra.dravetra.ui.searchresult;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultPresenter_MembersInjector implements MembersInjector<SearchResultPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public SearchResultPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SearchResultPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new SearchResultPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SearchResultPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
