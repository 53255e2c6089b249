package com.dravetra.dravetra.ui.collection;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private Provider dataManagerProvider;

  /**
   * The data manager is injected right after construction. The presenter's queries all go through
   * mDataManager, so they depend on this step.
   */
  @Override
  public CollectionPresenter get() {
    CollectionPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  public static CollectionPresenter newInstance() {
    return new CollectionPresenter();
  }
}
