/*
 * Supplies PreLoadPresenter instances to Dagger. get creates one with the no-argument constructor,
 * then sets its DataManager through the base class's member injector. Each call yields a new
 * presenter holding whatever the provider returns at that moment.
 */
package com.dravetra.dravetra.ui.service;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreLoadPresenter_Factory implements Factory<PreLoadPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PreLoadPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PreLoadPresenter get() {
    PreLoadPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static PreLoadPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PreLoadPresenter_Factory(mDataManagerProvider);
  }

  public static PreLoadPresenter newInstance() {
    return new PreLoadPresenter();
  }
}
