/*
 * Dagger members injector that sets mDataManager on a presenter that already exists, in the same
 * way the factory does after construction. Every query method needs mDataManager, so this must run
 * before any of them is called.
 */
package com.dravetra.dravetra.ui.collection;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionPresenter_MembersInjector implements MembersInjector<CollectionPresenter> {
  private Provider dataManagerProvider;

  public CollectionPresenter_MembersInjector(Provider dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CollectionPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
  }
}
