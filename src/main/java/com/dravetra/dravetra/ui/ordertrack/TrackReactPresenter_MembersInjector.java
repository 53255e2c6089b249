/*
 * Dagger members injector for TrackReactPresenter. It keeps a provider of DataManager. On each
 * injectMembers call it takes one instance from that provider and passes it to the shared
 * base-presenter injector, which sets the presenter's data manager field.
 */
package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackReactPresenter_MembersInjector
    implements MembersInjector<TrackReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public TrackReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<TrackReactPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new TrackReactPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(TrackReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
