/*
 * Creates GiftCardPolicyPresenter instances for Dagger. get builds a new presenter through the
 * package-private constructor, then passes a DataManager from the provider to the base presenter's
 * injector. The provider is asked once per get call, so each presenter receives whatever
 * DataManager the provider returns at that moment.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardPolicyPresenter_Factory
    implements Factory<GiftCardPolicyPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public GiftCardPolicyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GiftCardPolicyPresenter get() {
    GiftCardPolicyPresenter instance = newGiftCardPolicyPresenter();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static GiftCardPolicyPresenter newGiftCardPolicyPresenter() {
    return new GiftCardPolicyPresenter();
  }
}
