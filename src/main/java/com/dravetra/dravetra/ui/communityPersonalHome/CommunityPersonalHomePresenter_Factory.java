/*
 * Dagger factory that builds CommunityPersonalHomePresenter instances. Construction and injection
 * are split: newInstance only calls the constructor, while get also fills in the DataManager that
 * the presenter's base class needs.
 */
package com.dravetra.dravetra.ui.communityPersonalHome;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityPersonalHomePresenter_Factory implements Factory<CommunityPersonalHomePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityPersonalHomePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityPersonalHomePresenter get() {
    CommunityPersonalHomePresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityPersonalHomePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityPersonalHomePresenter_Factory(mDataManagerProvider);
  }

  /**
   * Skips injection, so a presenter from here has no DataManager until one is injected.
   */
  public static CommunityPersonalHomePresenter newInstance() {
    return new CommunityPersonalHomePresenter();
  }
}
