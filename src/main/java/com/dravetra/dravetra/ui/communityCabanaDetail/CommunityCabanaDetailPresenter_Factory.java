/*
 * Creates the detail presenter for Dagger. Each get builds a new instance and then sets its data
 * manager from the provider, fetched at that moment.
 */
package com.dravetra.dravetra.ui.communityCabanaDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityCabanaDetailPresenter_Factory implements Factory<CommunityCabanaDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CommunityCabanaDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CommunityCabanaDetailPresenter get() {
    // Construction comes first and injection second, because the data manager is a field on the
    // base presenter rather than a constructor argument.
    CommunityCabanaDetailPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static CommunityCabanaDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CommunityCabanaDetailPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Only runs the constructor. The data manager is set afterwards by get, so a presenter obtained
   * from here alone has not had one injected.
   */
  public static CommunityCabanaDetailPresenter newInstance() {
    return new CommunityCabanaDetailPresenter();
  }
}
