/*
 * Dagger members injector for the quick-add presenter. It fills an existing instance:
 * injectMembers pulls a DataManager from the provider and sets it through the base presenter's
 * injector.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopQuickAddCardReactPresenter_MembersInjector implements MembersInjector<ShopQuickAddCardReactPresenter> {
  private Provider dataManagerProvider;

  public ShopQuickAddCardReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ShopQuickAddCardReactPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new ShopQuickAddCardReactPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ShopQuickAddCardReactPresenter instance) {
    // The provider is asked on each call, so whether presenters share one DataManager depends on
    // how that provider is scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
