/*
 * Builds NotificationPresenter instances for Dagger: get creates a presenter through newInstance
 * and then sets its mDataManager from the provider. Construction must come first, since injection
 * writes into the new instance.
 */
package com.dravetra.dravetra.ui.notification;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public NotificationPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NotificationPresenter get() {
    NotificationPresenter instance = newInstance();
    // The provider is asked on every get call, so whether presenters share one DataManager depends
    // on its scope.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static NotificationPresenter newInstance() {
    return new NotificationPresenter();
  }
}
