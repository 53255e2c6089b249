/*
 * Implements a Dagger factory that builds a new container presenter on every get(). It constructs
 * the presenter with the no-argument constructor and then sets the data-manager field inherited
 * from the base presenter.
 */
package com.dravetra.dravetra.ui.communityCabana;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityCabanaContainerPresenter_Factory implements Factory<CommunityCabanaContainerPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCabanaContainerPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityCabanaContainerPresenter get() {
    CommunityCabanaContainerPresenter instance = newInstance();
    // Injection runs after construction, so the data manager is not available inside the
    // constructor.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityCabanaContainerPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityCabanaContainerPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Returns an uninjected presenter, whose data-manager field stays unset until a members injector
   * fills it.
   */
  public static CommunityCabanaContainerPresenter newInstance() {
    return new CommunityCabanaContainerPresenter();
  }
}
