/*
 * Sets the DataManager on a PreLoadPresenter that already exists, through the base class's member
 * injector. The provider is asked again on every injectMembers call.
 */
package com.dravetra.dravetra.ui.service;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreLoadPresenter_MembersInjector implements MembersInjector<PreLoadPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PreLoadPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PreLoadPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new PreLoadPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(PreLoadPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
