/*
 * Sets the data manager on a presenter that already exists, reusing the base presenter's injection
 * for the mDataManager field. This is the only member it fills, and each injectMembers call takes
 * a fresh value from the provider.
 */
package com.dravetra.dravetra.ui.communityCabana;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityCabanaPresenter_MembersInjector implements MembersInjector<CommunityCabanaPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCabanaPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityCabanaPresenter> create(Provider<DataManager> mDataManagerProvider) {
      return new CommunityCabanaPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityCabanaPresenter instance) {
    // Replaces any data manager the instance already had.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
