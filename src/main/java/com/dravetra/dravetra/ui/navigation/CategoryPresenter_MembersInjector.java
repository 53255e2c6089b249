/*
 * Fills the inherited data manager of a CategoryPresenter that already exists, through the base
 * presenter's injector, the same call the factory makes after construction.
 */
package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenter_MembersInjector implements MembersInjector<CategoryPresenter> {
  /**
   * Asked on every injectMembers call, so each injection gets whatever the provider returns at
   * that moment.
   */
  private Provider<DataManager> dataManagerProvider;

  public CategoryPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    // Sets mDataManager on an existing presenter through the base class injector.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
