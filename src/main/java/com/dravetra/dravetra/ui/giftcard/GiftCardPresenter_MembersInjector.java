/*
 * Fills mDataManager on a GiftCardPresenter that already exists, for injection into an instance
 * Dagger did not build itself.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCardPresenter_MembersInjector implements MembersInjector<GiftCardPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public GiftCardPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(GiftCardPresenter instance) {
    // Goes through the base presenter's injector because mDataManager is not declared in
    // GiftCardPresenter itself.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
