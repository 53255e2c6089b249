/*
 * Builds SearchResultPresenter instances for the dependency graph. get first creates the presenter
 * with its no-argument constructor, then sets mDataManager from the provider, so callers always
 * receive a presenter that is ready for use.
 */
package com.dravetra.dravetra.ui.searchresult;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public SearchResultPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchResultPresenter get() {
    SearchResultPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter whose mDataManager is not yet set; the caller must inject it before
   * calling any load method.
   */
  public static SearchResultPresenter newInstance() {
    return new SearchResultPresenter();
  }
}
