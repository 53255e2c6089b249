/*
 * Injects a DataManager into an already constructed NavigationPresenter by delegating to the base
 * presenter's injector. The provider is queried on every injectMembers call, so whether instances
 * are shared depends on the provider's scope.
 */
package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationPresenter_MembersInjector implements MembersInjector<NavigationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public NavigationPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<NavigationPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new NavigationPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(NavigationPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
