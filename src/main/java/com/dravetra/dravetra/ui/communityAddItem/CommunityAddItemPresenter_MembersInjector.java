/*
 * Dagger members injector for CommunityAddItemPresenter; it fills the data manager field of an
 * instance that already exists.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityAddItemPresenter_MembersInjector implements MembersInjector<CommunityAddItemPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityAddItemPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityAddItemPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new CommunityAddItemPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityAddItemPresenter instance) {
    // The presenter declares no fields of its own, so injection is left entirely to the
    // BaseAbsPresenter injector. That injector uses whatever DataManager the provider returns at
    // call time.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
