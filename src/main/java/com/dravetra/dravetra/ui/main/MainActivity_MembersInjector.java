/*
 * Fills MainActivity's injected members from three providers. injectMembers calls get() on each
 * provider once per call and sets the values in a fixed order: the Android injector and then the
 * presenter through the base-class injectors, and last the dataManager field through this class's
 * own static method.
 */
package com.dravetra.dravetra.ui.main;

import com.dravetra.dravetra.core.base.BaseAbsActivity_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, mPresenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseAbsActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Assigns the field directly, which works only because this class shares MainActivity's package
   * and the field is not private.
   */
  public static void injectDataManager(MainActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
