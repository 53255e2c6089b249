/*
 * Injects a DataManager into a CategoryPresenter that already exists. It delegates to the base
 * presenter's injector, because the mDataManager field is declared in BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.category;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenter_MembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CategoryPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CategoryPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new CategoryPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    // Asks the provider for a value on each call, so whether presenters share a DataManager
    // depends on how that provider is scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
