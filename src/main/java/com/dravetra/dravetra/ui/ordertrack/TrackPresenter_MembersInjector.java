/*
 * Sets the DataManager on an already constructed TrackPresenter, reusing the base presenter's
 * injection step because the field lives in BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackPresenter_MembersInjector implements MembersInjector<TrackPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public TrackPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<TrackPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new TrackPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(TrackPresenter instance) {
    // Asks the provider each time, so whether instances share one DataManager depends on how the
    // provider is scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
