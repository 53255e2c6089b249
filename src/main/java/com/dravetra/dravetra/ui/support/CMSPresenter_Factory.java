/*
 * Supplies CMSPresenter instances to the injector. Each get call builds a new presenter and sets
 * its DataManager from the provider before returning it.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter through its package-private constructor, then sets its inherited
 * DataManager field.
 */
public final class CMSPresenter_Factory implements Factory<CMSPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CMSPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CMSPresenter get() {
    CMSPresenter instance = newInstance();
    // This runs after the constructor, so the constructor cannot see the injected DataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CMSPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CMSPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Only constructs the presenter; the DataManager is left for the caller to inject.
   */
  public static CMSPresenter newInstance() {
    return new CMSPresenter();
  }
}
