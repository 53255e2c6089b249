/*
 * Dagger members injector for App: it keeps one provider per injected member and, when the
 * application is injected, fills the DaggerApplication base's Android injector first and then
 * App.spUtil from them.
 */
package com.dravetra.dravetra;

import com.dravetra.dravetra.core.utils.SPUtil;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the Android injector of the DaggerApplication base, then spUtil.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SPUtil> spUtilProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SPUtil> spUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.spUtilProvider = spUtilProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SPUtil> spUtilProvider) {
    return new App_MembersInjector(androidInjectorProvider, spUtilProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each get() runs once per injection; whether it yields a fresh object or a shared one depends
    // on the providers' scopes.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSpUtil(instance, spUtilProvider.get());
  }

  /**
   * App.spUtil has no access modifier, so this class must stay in App's package to be able to
   * assign it.
   */
  public static void injectSpUtil(App instance, SPUtil spUtil) {
    instance.spUtil = spUtil;
  }
}
