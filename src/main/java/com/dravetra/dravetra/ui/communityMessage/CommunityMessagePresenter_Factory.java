/*
 * Builds CommunityMessagePresenter for Dagger: get creates the presenter with its no-argument
 * constructor and then sets the inherited data manager field from the provider, while newInstance
 * only constructs.
 */
package com.dravetra.dravetra.ui.communityMessage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityMessagePresenter_Factory implements Factory<CommunityMessagePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityMessagePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityMessagePresenter get() {
    CommunityMessagePresenter instance = newInstance();
    // The data manager is field-injected after construction, so a presenter from newInstance alone
    // has no data manager until it is injected.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityMessagePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CommunityMessagePresenter_Factory(mDataManagerProvider);
  }

  public static CommunityMessagePresenter newInstance() {
    return new CommunityMessagePresenter();
  }
}
