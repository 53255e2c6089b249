/*
 * Sets the inherited data manager field on an existing CategoryContainerPresenter by delegating to
 * the base presenter's injector. Each injectMembers call fetches a fresh value from the provider.
 */
package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryContainerPresenter_MembersInjector implements MembersInjector<CategoryContainerPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CategoryContainerPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CategoryContainerPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
