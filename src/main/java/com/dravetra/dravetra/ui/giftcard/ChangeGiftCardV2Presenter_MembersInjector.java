/*
 * Injects the data manager into an existing presenter through the base presenter's injector,
 * taking a value from the provider on each call.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeGiftCardV2Presenter_MembersInjector implements MembersInjector<ChangeGiftCardV2Presenter> {
  private Provider dataManagerProvider;

  public ChangeGiftCardV2Presenter_MembersInjector(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ChangeGiftCardV2Presenter> create(Provider dataManagerProvider) {
    return new ChangeGiftCardV2Presenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ChangeGiftCardV2Presenter instance) {
    // Only the base class field is set, since the presenter declares no injected members of its
    // own.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
