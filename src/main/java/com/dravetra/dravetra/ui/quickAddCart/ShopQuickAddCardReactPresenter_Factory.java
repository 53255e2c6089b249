/*
 * Dagger factory for the quick-add presenter. get builds a presenter with the no-argument
 * constructor, then sets the DataManager from the provider through the base presenter's members
 * injector, so each call yields a new, ready instance.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopQuickAddCardReactPresenter_Factory implements Factory<ShopQuickAddCardReactPresenter> {
  private Provider dataManagerProvider;

  public ShopQuickAddCardReactPresenter_Factory(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Returns a presenter without injection; a caller using it directly must supply mDataManager
   * itself.
   */
  public static ShopQuickAddCardReactPresenter newInstance() {
    return new ShopQuickAddCardReactPresenter();
  }

  @Override
  public ShopQuickAddCardReactPresenter get() {
    ShopQuickAddCardReactPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }
}
