/*
 * Sets the data manager on an existing CommunityMessagePresenter, calling the provider once per
 * injectMembers call and delegating to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.communityMessage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityMessagePresenter_MembersInjector implements MembersInjector<CommunityMessagePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityMessagePresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityMessagePresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new CommunityMessagePresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityMessagePresenter instance) {
    // The field belongs to BaseAbsPresenter, so its injector does the assignment; this class adds
    // no injected fields of its own.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
