/*
 * Injects a DataManager into an already constructed GiftCardPolicyPresenter by delegating to the
 * base presenter's injector. The provider is queried again on each injectMembers call.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCardPolicyPresenter_MembersInjector
    implements MembersInjector<GiftCardPolicyPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public GiftCardPolicyPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(GiftCardPolicyPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
