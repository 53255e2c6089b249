/*
 * Dagger members injector for `BaseAbsFragment`. `injectMembers` first gives the `DaggerFragment`
 * part its `DispatchingAndroidInjector`, then writes the injected Context and the presenter, each
 * taken fresh from its provider on every call. The static inject methods assign the public fields
 * directly.
 */
package com.dravetra.dravetra.core.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * One injector class serves every `BaseAbsFragment` subclass whatever presenter type `P` it uses.
 */
public final class BaseAbsFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseAbsFragment<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<P> mPresenterProvider;

  public BaseAbsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> mContextProvider, Provider<P> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseAbsFragment<P>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> mContextProvider, Provider<P> mPresenterProvider) {
    return new BaseAbsFragment_MembersInjector<P>(androidInjectorProvider, mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseAbsFragment<P> instance) {
    // The superclass field is filled first, then the two fields declared in `BaseAbsFragment`.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMContext(instance, mContextProvider.get());
    // The presenter comes from its provider on each injection, so whether fragments share a
    // presenter depends on that provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMContext(BaseAbsFragment<P> instance,
      Context mContext) {
    // A direct field write, which requires `mContext` to stay non-private.
    instance.mContext = mContext;
  }

  public static <P extends BasePresenter> void injectMPresenter(BaseAbsFragment<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
