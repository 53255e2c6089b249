/*
 * Creates CardListPresenter instances for Dagger. get builds a presenter with the no-argument
 * constructor, then sets its data manager from the provider, so mDataManager is set before the
 * presenter is returned. create wraps a provider in a new factory. newInstance alone skips that
 * injection step.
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
public final class CardListPresenter_Factory implements Factory<CardListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CardListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CardListPresenter get() {
    CardListPresenter instance = newInstance();
    // The provider is asked on each get; whether callers share one DataManager depends on how it
    // is bound.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CardListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CardListPresenter_Factory(mDataManagerProvider);
  }

  public static CardListPresenter newInstance() {
    return new CardListPresenter();
  }
}
