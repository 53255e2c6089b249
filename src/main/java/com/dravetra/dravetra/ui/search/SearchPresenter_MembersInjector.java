/*
 * Sets mDataManager on a SearchPresenter that already exists. injectMembers takes a DataManager
 * from the provider given at construction and passes it to the base presenter's injector. create
 * is a static shortcut to the constructor, and the provider is asked again on each injection.
 */
package com.dravetra.dravetra.ui.search;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SearchPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new SearchPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
