/*
 * Builds GiftCardPresenter instances for Dagger: get() constructs a new presenter on every call,
 * then injects a DataManager taken from the provider. newInstance() only constructs, leaving
 * mDataManager unset.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardPresenter_Factory implements Factory<GiftCardPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public GiftCardPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GiftCardPresenter get() {
    GiftCardPresenter instance = newInstance();
    // The provider is queried once per presenter built, after the constructor has already run.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static GiftCardPresenter newInstance() {
    return new GiftCardPresenter();
  }
}
