/*
 * Creates CardListReactPresenter instances for Dagger. get builds a presenter with the
 * package-private constructor, then sets its data manager from the provider, so its read methods
 * work once returned. create wraps a provider in a new factory. newInstance returns a presenter
 * without that injection.
 */
package com.dravetra.dravetra.ui.cardlist;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardListReactPresenter_Factory implements Factory<CardListReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CardListReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CardListReactPresenter get() {
    CardListReactPresenter instance = newInstance();
    // The provider is asked on each get; whether instances share one DataManager depends on how it
    // is bound.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CardListReactPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CardListReactPresenter_Factory(mDataManagerProvider);
  }

  public static CardListReactPresenter newInstance() {
    return new CardListReactPresenter();
  }
}
