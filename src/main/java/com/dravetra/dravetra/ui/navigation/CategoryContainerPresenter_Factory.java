/*
 * Builds CategoryContainerPresenter instances for Dagger. get creates one with the no-argument
 * constructor, then injects a DataManager from the provider into its inherited field. Each get
 * call returns a new presenter, while newInstance alone leaves the data manager unset.
 */
package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryContainerPresenter_Factory implements Factory<CategoryContainerPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public CategoryContainerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static CategoryContainerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CategoryContainerPresenter_Factory(dataManagerProvider);
  }

  @Override
  public CategoryContainerPresenter get() {
    CategoryContainerPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static CategoryContainerPresenter newInstance() {
    return new CategoryContainerPresenter();
  }
}
