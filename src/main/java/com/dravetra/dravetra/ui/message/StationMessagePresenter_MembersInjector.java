/*
 * Sets mDataManager on a StationMessagePresenter that was created elsewhere. It uses the base
 * presenter's injector, so the field is filled exactly as the factory fills it, from a value taken
 * from the provider on each call.
 */
package com.dravetra.dravetra.ui.message;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationMessagePresenter_MembersInjector implements MembersInjector<StationMessagePresenter> {
  private Provider<DataManager> dataManagerProvider;

  public StationMessagePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * A static shortcut that returns an injector for the given provider, typed as a MembersInjector.
   */
  public static MembersInjector<StationMessagePresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new StationMessagePresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(StationMessagePresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
