/*
 * Builds NewYearPresenter instances for Dagger: get creates a presenter with its no-argument
 * constructor and then sets mDataManager from the provider. The injection must follow
 * construction, because the presenter's requests read mDataManager.
 */
package com.dravetra.dravetra.ui.newyear;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewYearPresenter_Factory implements Factory<NewYearPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public NewYearPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewYearPresenter get() {
    NewYearPresenter instance = newInstance();
    // The provider is asked on every get call, so whether presenters share one DataManager depends
    // on the provider's scope.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static NewYearPresenter newInstance() {
    return new NewYearPresenter();
  }
}
