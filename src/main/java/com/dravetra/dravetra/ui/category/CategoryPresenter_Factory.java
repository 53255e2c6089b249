/*
 * Creates CategoryPresenter instances for dependency injection. get builds a new presenter on each
 * call and then injects a DataManager from the provider into the base presenter field. A presenter
 * is therefore usable only after both steps have run.
 */
package com.dravetra.dravetra.ui.category;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CategoryPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Construction must come before injection. Between the two steps, mDataManager is unset.
    CategoryPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CategoryPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CategoryPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Returns a bare presenter without its DataManager. Callers must inject it themselves.
   */
  public static CategoryPresenter newInstance() {
    return new CategoryPresenter();
  }
}
