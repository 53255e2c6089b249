/*
 * Builds MemberPointPresenter instances: get creates one through the package-private constructor
 * and then sets its inherited DataManager, asking the provider once per instance. newInstance on
 * its own skips that step, so a presenter made only through it has no DataManager until something
 * else injects one.
 */
package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPointPresenter_Factory
    implements Factory<MemberPointPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MemberPointPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MemberPointPresenter get() {
    MemberPointPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static MemberPointPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MemberPointPresenter_Factory(mDataManagerProvider);
  }

  public static MemberPointPresenter newInstance() {
    return new MemberPointPresenter();
  }
}
