/*
 * Dagger member injection for the generic React activity: injectMembers asks each provider for a
 * value on every call and writes the results into the given instance.
 */
package com.facebook.react;

import com.dravetra.dravetra.core.base.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of BaseAsyncReactActivity: the parent activity's Android injector
 * first, then mPresenter. Being in the same package lets it assign mPresenter directly.
 */
public final class BaseAsyncReactActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseAsyncReactActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed by the activity's presenter parameter, so one injector serves one presenter type.
   */
  private final Provider<P> mPresenterProvider;

  public BaseAsyncReactActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static <P extends BasePresenter> MembersInjector<BaseAsyncReactActivity<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> mPresenterProvider) {
    return new BaseAsyncReactActivity_MembersInjector<P>(androidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseAsyncReactActivity<P> instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each call takes a fresh get(), so whether activities share a presenter is decided by the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation names the field this method writes; the method is public and static, so it can
   * set that field without an injector instance.
   */
  @InjectedFieldSignature("com.facebook.react.BaseAsyncReactActivity.mPresenter")
  public static <P extends BasePresenter> void injectMPresenter(BaseAsyncReactActivity<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
