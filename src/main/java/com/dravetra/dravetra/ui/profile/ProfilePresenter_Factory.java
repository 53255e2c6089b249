/*
 * Dagger factory that builds a ProfilePresenter in two steps. get constructs the presenter with
 * its no-argument constructor, then writes a DataManager taken from the provider into the
 * inherited field. Each get returns a new presenter.
 */
package com.dravetra.dravetra.ui.profile;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ProfilePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ProfilePresenter get() {
    ProfilePresenter instance = newInstance();
    // Injection happens after construction, so the presenter's constructor cannot use
    // mDataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static ProfilePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ProfilePresenter_Factory(mDataManagerProvider);
  }

  /**
   * Returns a presenter with no DataManager set; only get performs the injection.
   */
  public static ProfilePresenter newInstance() {
    return new ProfilePresenter();
  }
}
