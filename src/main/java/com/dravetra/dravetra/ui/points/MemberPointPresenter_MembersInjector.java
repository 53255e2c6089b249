/*
 * Sets the inherited DataManager field on an existing MemberPointPresenter through
 * BaseAbsPresenter_MembersInjector, asking the provider on every injectMembers call. Unlike the
 * factory it never constructs a presenter itself.
 */
package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPointPresenter_MembersInjector implements MembersInjector<MemberPointPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MemberPointPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MemberPointPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new MemberPointPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MemberPointPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
