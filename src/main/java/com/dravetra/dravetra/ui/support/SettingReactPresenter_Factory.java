/*
 * Supplies SettingReactPresenter instances to Dagger. Each get call builds a new presenter and
 * takes a DataManager from the provider at that moment, so this factory never shares presenters.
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
public final class SettingReactPresenter_Factory implements Factory<SettingReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public SettingReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SettingReactPresenter get() {
    SettingReactPresenter instance = newInstance();
    // Injection has to follow construction. newInstance leaves the DataManager unset, so a caller
    // using it directly must inject the field itself.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static SettingReactPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SettingReactPresenter_Factory(mDataManagerProvider);
  }

  public static SettingReactPresenter newInstance() {
    return new SettingReactPresenter();
  }
}
