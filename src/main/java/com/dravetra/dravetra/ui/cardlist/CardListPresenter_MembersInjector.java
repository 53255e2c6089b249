/*
 * Sets the data manager on an existing CardListPresenter, taking a value from the provider on each
 * injectMembers call. It is the same field step CardListPresenter_Factory.get applies after
 * construction, and both delegate it to BaseAbsPresenter_MembersInjector.
 */
package com.dravetra.dravetra.ui.cardlist;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardListPresenter_MembersInjector implements MembersInjector<CardListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CardListPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CardListPresenter> create(Provider<DataManager> mDataManagerProvider) {
    return new CardListPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CardListPresenter instance) {
    // The presenter gets the data manager only here; without this, its read and network methods
    // have none.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
