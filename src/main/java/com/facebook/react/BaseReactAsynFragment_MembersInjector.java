/*
 * Dagger member injector for BaseReactAsynFragment: it keeps providers for the Android injector, a
 * Context and the presenter, and injectMembers fills them in that order, the first through the
 * DaggerFragment injector and the other two by direct field writes. Each call pulls a new value
 * from every provider, so sharing depends on their scope. The static inject methods let a single
 * field be set on its own.
 */
package com.facebook.react;

import android.content.Context;

import com.dravetra.dravetra.core.base.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseReactAsynFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseReactAsynFragment<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<P> mPresenterProvider;

  public BaseReactAsynFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<P> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseReactAsynFragment<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<P> mPresenterProvider) {
    return new BaseReactAsynFragment_MembersInjector<P>(androidInjectorProvider, mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseReactAsynFragment<P> instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The context is set before the presenter, after the inherited Android injector.
    injectMContext(instance, mContextProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.facebook.react.BaseReactAsynFragment.mContext")
  public static <P extends BasePresenter> void injectMContext(BaseReactAsynFragment<P> instance,
      Context mContext) {
    // Writes the fragment's mContext field directly, which the same-package placement allows.
    instance.mContext = mContext;
  }

  @InjectedFieldSignature("com.facebook.react.BaseReactAsynFragment.mPresenter")
  public static <P extends BasePresenter> void injectMPresenter(BaseReactAsynFragment<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
