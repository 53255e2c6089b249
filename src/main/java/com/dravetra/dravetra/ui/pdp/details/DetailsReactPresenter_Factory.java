/*
 * Supplies DetailsReactPresenter instances. get() builds a new presenter on each call and injects
 * a DataManager from the provider into its base-class field.
 */
package com.dravetra.dravetra.ui.pdp.details;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsReactPresenter_Factory implements Factory<DetailsReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public DetailsReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DetailsReactPresenter get() {
    DetailsReactPresenter instance = newInstance();
    // The DataManager is set after construction because the presenter's constructor takes no
    // arguments.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static DetailsReactPresenter newInstance() {
    return new DetailsReactPresenter();
  }
}
