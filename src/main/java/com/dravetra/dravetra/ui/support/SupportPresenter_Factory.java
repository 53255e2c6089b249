/*
 * Builds SupportPresenter instances for Dagger: get creates one through the package-private
 * constructor and then sets its DataManager from the provider, making a new presenter on each
 * call.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SupportPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SupportPresenter get() {
    SupportPresenter instance = newInstance();
    // The DataManager is assigned after construction, so the constructor cannot use it.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static SupportPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SupportPresenter_Factory(mDataManagerProvider);
  }

  public static SupportPresenter newInstance() {
    return new SupportPresenter();
  }
}
