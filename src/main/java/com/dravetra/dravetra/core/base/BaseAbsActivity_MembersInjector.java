/*
 * Dagger members injector that fills an activity's injected fields when `injectMembers` runs. It
 * first hands the `DispatchingAndroidInjector` to the `DaggerAppCompatActivity` part of the
 * activity, then writes a presenter from the presenter provider. Each call asks both providers
 * again, so the providers' own scopes decide whether activities share one presenter.
 */
package com.dravetra.dravetra.core.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Generic over the presenter type, so one injector class serves every `BaseAbsActivity` subclass
 * whatever its `P`.
 */
public final class BaseAbsActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseAbsActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> mPresenterProvider;

  public BaseAbsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<P> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseAbsActivity<P>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<P> mPresenterProvider) {
    return new BaseAbsActivity_MembersInjector<P>(androidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseAbsActivity<P> instance) {
    // The Android injector goes in before the presenter, matching the superclass-first order of
    // the class hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why `mPresenter` in `BaseAbsActivity` cannot be private.
   */
  public static <P extends BasePresenter> void injectMPresenter(BaseAbsActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
