/*
 * Supplies SearchPresenter instances. get builds one through the package-private constructor and
 * at once sets mDataManager from the stored provider, so the returned presenter is ready for data
 * calls. newInstance does not set mDataManager; a members injector has to do that later.
 */
package com.dravetra.dravetra.ui.search;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SearchPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static SearchPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SearchPresenter_Factory(mDataManagerProvider);
  }

  public static SearchPresenter newInstance() {
    return new SearchPresenter();
  }
}
