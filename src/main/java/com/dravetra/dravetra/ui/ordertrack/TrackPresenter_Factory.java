/*
 * Builds TrackPresenter instances for dependency injection: each presenter is constructed with its
 * no-argument constructor and then given a DataManager from the provider.
 */
package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPresenter_Factory implements Factory<TrackPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public TrackPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TrackPresenter get() {
    // newInstance alone leaves the data manager unset. get() injects it, pulling a DataManager
    // from the provider on every call.
    TrackPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static TrackPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new TrackPresenter_Factory(mDataManagerProvider);
  }

  public static TrackPresenter newInstance() {
    return new TrackPresenter();
  }
}
