/*
 * Injects a DataManager into an existing DetailsReactPresenter by delegating to the base-class
 * injector. The provider is called again on each injectMembers call.
 */
package com.dravetra.dravetra.ui.pdp.details;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsReactPresenter_MembersInjector
    implements MembersInjector<DetailsReactPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DetailsReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<DetailsReactPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new DetailsReactPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DetailsReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
