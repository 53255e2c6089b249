/*
 * Injects a DataManager into an already constructed SupportDetailPresenter, passing the field
 * assignment to BaseAbsPresenter_MembersInjector.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportDetailPresenter_MembersInjector implements MembersInjector<SupportDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SupportDetailPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SupportDetailPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new SupportDetailPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SupportDetailPresenter instance) {
    // The provider is asked on every injection, so each instance gets whatever it returns at that
    // moment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
