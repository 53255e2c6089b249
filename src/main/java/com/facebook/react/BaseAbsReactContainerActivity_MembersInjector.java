/*
 * Dagger member injector for BaseAbsReactContainerActivity: the constructor or create stores two
 * providers, and injectMembers fills the Android injector through the DaggerAppCompatActivity
 * injector before assigning mPresenter. Each injection calls get on both providers, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.facebook.react;

import com.dravetra.dravetra.core.base.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseAbsReactContainerActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseAbsReactContainerActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> mPresenterProvider;

  public BaseAbsReactContainerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseAbsReactContainerActivity<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> mPresenterProvider) {
    return new BaseAbsReactContainerActivity_MembersInjector<P>(androidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseAbsReactContainerActivity<P> instance) {
    // The superclass field is filled first, then this class's presenter field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so one field can be set alone; it writes the protected field directly, which works
   * because this class is in the same package.
   */
  @InjectedFieldSignature("com.facebook.react.BaseAbsReactContainerActivity.mPresenter")
  public static <P extends BasePresenter> void injectMPresenter(
      BaseAbsReactContainerActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
