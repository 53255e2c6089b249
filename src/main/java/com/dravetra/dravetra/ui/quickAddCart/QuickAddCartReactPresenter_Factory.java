/*
 * Dagger factory for QuickAddCartReactPresenter. get builds the presenter through its no-argument
 * constructor and then sets mDataManager through the base presenter's injector, because the data
 * manager arrives by field rather than by constructor.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickAddCartReactPresenter_Factory
    implements Factory<QuickAddCartReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public QuickAddCartReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static QuickAddCartReactPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new QuickAddCartReactPresenter_Factory(dataManagerProvider);
  }

  @Override
  public QuickAddCartReactPresenter get() {
    QuickAddCartReactPresenter instance = newInstance();
    // Pulls a DataManager from the provider on each get; whether instances are shared is up to the
    // provider.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static QuickAddCartReactPresenter newInstance() {
    return new QuickAddCartReactPresenter();
  }
}
