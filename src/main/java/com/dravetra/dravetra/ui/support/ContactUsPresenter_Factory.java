/*
 * Supplies ContactUsPresenter instances to Dagger. Each get call makes a new presenter and takes a
 * fresh DataManager from the provider, so this factory never shares presenters.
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
public final class ContactUsPresenter_Factory implements Factory<ContactUsPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ContactUsPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ContactUsPresenter get() {
    ContactUsPresenter instance = newInstance();
    // Injection has to follow construction. newInstance does not set the DataManager, so a caller
    // using it directly must inject the field itself.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static ContactUsPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ContactUsPresenter_Factory(mDataManagerProvider);
  }

  public static ContactUsPresenter newInstance() {
    return new ContactUsPresenter();
  }
}
