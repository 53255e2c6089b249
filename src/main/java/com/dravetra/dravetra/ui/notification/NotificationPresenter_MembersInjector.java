/*
 * Sets mDataManager on an already constructed NotificationPresenter, for Dagger members injection;
 * create wraps the provider, and injectMembers asks it for a DataManager on each call.
 */
package com.dravetra.dravetra.ui.notification;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPresenter_MembersInjector implements MembersInjector<NotificationPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public NotificationPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<NotificationPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new NotificationPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(NotificationPresenter instance) {
    // Overwrites any DataManager the presenter already held.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
