/*
 * Injects a DataManager into an existing MyMeasurementReactPresenter by delegating to the injector
 * of its base class.
 */
package com.dravetra.dravetra.ui.measurement;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMeasurementReactPresenter_MembersInjector implements MembersInjector<MyMeasurementReactPresenter> {
  private Provider dataManagerProvider;

  public MyMeasurementReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(MyMeasurementReactPresenter instance) {
    // Only the mDataManager field declared in the base presenter is set, and the provider is asked
    // again on every call.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
