/*
 * Dagger member injector for BaseAsyncHalfReactActivity: it holds providers for the Android
 * injector and the presenter and, in injectMembers, sets the inherited Android injector first and
 * then mPresenter. A fresh get on each provider happens every time an instance is injected.
 */
package com.facebook.react;

import com.dravetra.dravetra.core.base.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseAsyncHalfReactActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseAsyncHalfReactActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> mPresenterProvider;

  public BaseAsyncHalfReactActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseAsyncHalfReactActivity<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> mPresenterProvider) {
    return new BaseAsyncHalfReactActivity_MembersInjector<P>(androidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseAsyncHalfReactActivity<P> instance) {
    // The superclass injector runs first, so the inherited field is set before the subclass
    // presenter.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static helper that assigns the presenter field directly; injectMembers uses it, and it can be
   * called on its own for that single field.
   */
  @InjectedFieldSignature("com.facebook.react.BaseAsyncHalfReactActivity.mPresenter")
  public static <P extends BasePresenter> void injectMPresenter(
      BaseAsyncHalfReactActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
