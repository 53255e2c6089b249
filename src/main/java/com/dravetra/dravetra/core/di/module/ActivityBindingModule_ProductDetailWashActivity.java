/*
 * Maps ProductDetailWashActivity to the factory of its own subcomponent, so dagger-android can
 * build a subcomponent per activity and inject it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.wash.ProductDetailWashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductDetailWashActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductDetailWashActivity.ProductDetailWashActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductDetailWashActivity {
  /**
   * The module is never instantiated; its only member is an abstract binding for Dagger to
   * process.
   */
  private ActivityBindingModule_ProductDetailWashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductDetailWashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDetailWashActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductDetailWashActivitySubcomponent extends AndroidInjector<ProductDetailWashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailWashActivity> {}
  }
}
