/*
 * Dagger member injection for the generic React fragment: each injectMembers call draws one value
 * from each of the three providers and stores them in the instance.
 */
package com.facebook.react;

import android.content.Context;

import com.dravetra.dravetra.core.base.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of BaseReactAsynAbsFragment in order: the parent fragment's Android
 * injector, then mContext, then mPresenter. Being in the same package lets it assign those fields
 * directly.
 */
public final class BaseReactAsynAbsFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseReactAsynAbsFragment<P>> {
  /**
   * Feeds the Android injector of the DaggerFragment parent class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the Context stored in mContext; which context it is depends on the binding that built
   * this provider.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<P> mPresenterProvider;

  public BaseReactAsynAbsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<P> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the three providers must come in the
   * order android injector, context, presenter.
   */
  public static <P extends BasePresenter> MembersInjector<BaseReactAsynAbsFragment<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<P> mPresenterProvider) {
    return new BaseReactAsynAbsFragment_MembersInjector<P>(androidInjectorProvider, mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseReactAsynAbsFragment<P> instance) {
    // Each get() runs per injection, so sharing of the context or presenter across fragments
    // follows the providers' scopes.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation names the written field; public and static so that field can be set without an
   * injector instance.
   */
  @InjectedFieldSignature("com.facebook.react.BaseReactAsynAbsFragment.mContext")
  public static <P extends BasePresenter> void injectMContext(BaseReactAsynAbsFragment<P> instance,
      Context mContext) {
    instance.mContext = mContext;
  }

  @InjectedFieldSignature("com.facebook.react.BaseReactAsynAbsFragment.mPresenter")
  public static <P extends BasePresenter> void injectMPresenter(
      BaseReactAsynAbsFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
