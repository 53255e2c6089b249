/*
 * Makes CategoryPresenter objects. newInstance only calls its empty @Inject constructor, so get
 * must then inject mDataManager.
 */
package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CategoryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static CategoryPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CategoryPresenter_Factory(dataManagerProvider);
  }

  @Override
  public CategoryPresenter get() {
    CategoryPresenter instance = newInstance();
    // Without this step, loadCategoryNav, loadTopBarInfo and getCurrentTheme would reach a missing
    // data manager, because all three call mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static CategoryPresenter newInstance() {
    return new CategoryPresenter();
  }
}
