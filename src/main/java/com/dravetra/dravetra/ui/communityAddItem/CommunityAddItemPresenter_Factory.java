/*
 * Dagger factory for CommunityAddItemPresenter: get calls the package-private constructor and then
 * injects the inherited data manager field, using a fresh value from the provider on each call.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityAddItemPresenter_Factory
    implements Factory<CommunityAddItemPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityAddItemPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityAddItemPresenter get() {
    CommunityAddItemPresenter instance = newInstance();
    // mDataManager is set only after the constructor returns, so no step of construction can use
    // the injected value.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityAddItemPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    // create only stores the provider and does not call it; the DataManager is fetched on each
    // get.
    return new CommunityAddItemPresenter_Factory(mDataManagerProvider);
  }

  public static CommunityAddItemPresenter newInstance() {
    return new CommunityAddItemPresenter();
  }
}
