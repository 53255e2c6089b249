/*
 * Dagger members injector for an existing ProfilePresenter. It sets only the inherited DataManager
 * field by delegating to the base class's injector, asking the provider for a value on each
 * injectMembers call.
 */
package com.dravetra.dravetra.ui.profile;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ProfilePresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new ProfilePresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // Nothing is injected directly into ProfilePresenter; its only injected member is in
    // BaseAbsPresenter.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
