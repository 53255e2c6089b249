/*
 * Builds TrackReactPresenter instances for dependency injection by calling the no-argument
 * constructor and then setting the DataManager through the base presenter's injector.
 */
package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackReactPresenter_Factory implements Factory<TrackReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public TrackReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TrackReactPresenter get() {
    // Each get() returns a new presenter and asks the provider again for its DataManager.
    // newInstance by itself leaves that field unset.
    TrackReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static TrackReactPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new TrackReactPresenter_Factory(mDataManagerProvider);
  }

  public static TrackReactPresenter newInstance() {
    return new TrackReactPresenter();
  }
}
