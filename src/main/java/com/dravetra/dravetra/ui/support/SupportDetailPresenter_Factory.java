/*
 * Builds SupportDetailPresenter instances for Dagger: get creates one through the package-private
 * constructor, then injects its DataManager from the provider. Each get call makes a new presenter
 * and asks the provider again.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportDetailPresenter_Factory implements Factory<SupportDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SupportDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SupportDetailPresenter get() {
    SupportDetailPresenter instance = newInstance();
    // The DataManager is assigned after construction, so it is not yet set while the constructor
    // runs.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static SupportDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SupportDetailPresenter_Factory(mDataManagerProvider);
  }

  public static SupportDetailPresenter newInstance() {
    return new SupportDetailPresenter();
  }
}
