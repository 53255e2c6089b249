/*
 * Dagger members injector for CommunityProfilePresenter. It sets the mDataManager field on an
 * existing instance, taking a fresh value from the provider each time injectMembers runs. It
 * defers to BaseAbsPresenter_MembersInjector, since the field belongs to the base presenter.
 */
package com.dravetra.dravetra.ui.communityProfile;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityProfilePresenter_MembersInjector implements MembersInjector<CommunityProfilePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityProfilePresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityProfilePresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityProfilePresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityProfilePresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
