/*
 * Dagger members injector for `BaseAbsPresenter` that assigns the `DataManager` from its provider
 * each time `injectMembers` runs. The static method writes the protected field directly, from the
 * same package.
 */
package com.dravetra.dravetra.core.base;

import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAbsPresenter_MembersInjector<V> implements MembersInjector<BaseAbsPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  public BaseAbsPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static <V> MembersInjector<BaseAbsPresenter<V>> create(
      Provider<DataManager> mDataManagerProvider) {
    return new BaseAbsPresenter_MembersInjector<V>(mDataManagerProvider);
  }

  @Override
  public void injectMembers(BaseAbsPresenter<V> instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static <V> void injectMDataManager(BaseAbsPresenter<V> instance,
      DataManager mDataManager) {
    // A direct field write, so `mDataManager` must stay visible to this package.
    instance.mDataManager = mDataManager;
  }
}
