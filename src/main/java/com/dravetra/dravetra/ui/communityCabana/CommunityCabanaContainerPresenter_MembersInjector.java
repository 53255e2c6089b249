/*
 * Implements the Dagger members injector that sets the data-manager field, declared in the base
 * presenter, on an existing container presenter. It delegates to the base class's injector and
 * takes a fresh value from the provider on each injectMembers call.
 */
package com.dravetra.dravetra.ui.communityCabana;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityCabanaContainerPresenter_MembersInjector implements MembersInjector<CommunityCabanaContainerPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCabanaContainerPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CommunityCabanaContainerPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityCabanaContainerPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CommunityCabanaContainerPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
