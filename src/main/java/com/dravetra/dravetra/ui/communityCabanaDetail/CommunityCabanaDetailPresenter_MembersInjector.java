/*
 * Sets the data manager on a presenter that already exists, using the base presenter's injector.
 * This is the same step the factory's get performs after construction.
 */
package com.dravetra.dravetra.ui.communityCabanaDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityCabanaDetailPresenter_MembersInjector
    implements MembersInjector<CommunityCabanaDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCabanaDetailPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityCabanaDetailPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityCabanaDetailPresenter_MembersInjector(mDataManagerProvider);
  }

  /**
   * Each call takes a value from the provider at that moment, so whether instances share one data
   * manager depends on how that provider is scoped.
   */
  @Override
  public void injectMembers(CommunityCabanaDetailPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
