/*
 * Sets the data manager on an existing CardListReactPresenter, taking a value from the provider on
 * each injectMembers call. It repeats the field step CardListReactPresenter_Factory.get applies
 * after construction, and both delegate to BaseAbsPresenter_MembersInjector.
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
public final class CardListReactPresenter_MembersInjector implements MembersInjector<CardListReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CardListReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CardListReactPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new CardListReactPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CardListReactPresenter instance) {
    // Without this step, readUserToken and readUserFBAppId have no data manager to read from.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
