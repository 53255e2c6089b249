/*
 * Fills the injectable fields of the splash activity base. injectMembers first gives the
 * DaggerAppCompatActivity base its Android injector, then stores a presenter taken from the
 * provider in mPresenter. Both providers are read on every injectMembers call, so each injection
 * gets whatever instance they yield.
 */
package com.dravetra.dravetra.core.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseAbsSplashActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseAbsSplashActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> mPresenterProvider;

  public BaseAbsSplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseAbsSplashActivity<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> mPresenterProvider) {
    return new BaseAbsSplashActivity_MembersInjector<P>(
        androidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseAbsSplashActivity<P> instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because mPresenter is protected and this class is in
   * the same package.
   */
  public static <P extends BasePresenter> void injectMPresenter(
      BaseAbsSplashActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
