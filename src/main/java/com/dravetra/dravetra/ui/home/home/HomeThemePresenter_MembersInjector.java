/*
 * Injects the DataManager from the provider into an existing HomeThemePresenter, using the
 * injector of its base class BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.home.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeThemePresenter_MembersInjector implements MembersInjector<HomeThemePresenter> {
  private Provider dataManagerProvider;

  public HomeThemePresenter_MembersInjector(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(HomeThemePresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
