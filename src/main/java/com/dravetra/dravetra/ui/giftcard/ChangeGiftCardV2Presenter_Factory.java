/*
 * Builds a presenter with the no-argument constructor, then injects the data manager from the
 * provider on every call to get, so each call yields a new instance.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeGiftCardV2Presenter_Factory implements Factory<ChangeGiftCardV2Presenter> {
  private Provider dataManagerProvider;

  public ChangeGiftCardV2Presenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangeGiftCardV2Presenter get() {
    ChangeGiftCardV2Presenter instance = newInstance();
    // The raw provider is cast to DataManager here; a provider of another type would fail with a
    // ClassCastException.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static ChangeGiftCardV2Presenter newInstance() {
    return new ChangeGiftCardV2Presenter();
  }
}
