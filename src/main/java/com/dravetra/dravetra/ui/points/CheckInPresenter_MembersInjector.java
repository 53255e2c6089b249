/*
 * Sets the inherited DataManager field on an existing CheckInPresenter through
 * BaseAbsPresenter_MembersInjector, asking the provider on every injectMembers call. Unlike the
 * factory it never constructs a presenter.
 */
package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInPresenter_MembersInjector
    implements MembersInjector<CheckInPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CheckInPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CheckInPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CheckInPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CheckInPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
