/*
 * Creates MyMeasurementReactPresenter instances for dependency injection, giving each one a
 * DataManager from the held provider.
 */
package com.dravetra.dravetra.ui.measurement;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMeasurementReactPresenter_Factory implements Factory<MyMeasurementReactPresenter> {
  /**
   * Kept as a raw Provider, so the value it returns has to be cast to DataManager in get().
   */
  private Provider dataManagerProvider;

  public MyMeasurementReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MyMeasurementReactPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MyMeasurementReactPresenter_Factory(dataManagerProvider);
  }

  public static MyMeasurementReactPresenter newInstance() {
    return new MyMeasurementReactPresenter();
  }

  @Override
  public MyMeasurementReactPresenter get() {
    // Each call builds a new presenter through the no-argument constructor, then sets its
    // DataManager field, asking the provider once per call.
    MyMeasurementReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }
}
