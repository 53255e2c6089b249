/*
 * Builds CheckInPresenter instances: get creates one through the package-private constructor and
 * then sets its inherited DataManager, asking the provider once per instance. newInstance on its
 * own skips that step, so a presenter made only through it has no DataManager set.
 */
package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInPresenter_Factory implements Factory<CheckInPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CheckInPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CheckInPresenter get() {
    CheckInPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CheckInPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CheckInPresenter_Factory(mDataManagerProvider);
  }

  public static CheckInPresenter newInstance() {
    return new CheckInPresenter();
  }
}
