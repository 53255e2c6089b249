/*
 * Injects a DataManager into an already constructed SupportPresenter, passing the field assignment
 * to BaseAbsPresenter_MembersInjector.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportPresenter_MembersInjector implements MembersInjector<SupportPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SupportPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SupportPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new SupportPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SupportPresenter instance) {
    // The provider is asked on every injection, so each instance gets the value it returns at that
    // moment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
