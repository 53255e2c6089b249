/*
 * Builds a CommunityCabanaPresenter in two steps: it calls the no-argument constructor, then sets
 * the inherited mDataManager from the provider. Every call to get produces a new presenter and
 * calls mDataManagerProvider.get once.
 */
package com.dravetra.dravetra.ui.communityCabana;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityCabanaPresenter_Factory implements Factory<CommunityCabanaPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCabanaPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityCabanaPresenter get() {
    CommunityCabanaPresenter instance = newInstance();
    // Injection happens before the instance is returned, so mDataManager is set before any
    // presenter method can use it.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityCabanaPresenter_Factory create(Provider<DataManager> mDataManagerProvider) 
  {
	 return new CommunityCabanaPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Creates the presenter without its data manager; callers of this method must inject
   * mDataManager themselves.
   */
  public static CommunityCabanaPresenter newInstance() {
    return new CommunityCabanaPresenter();
  }
}
