/*
 * Connects ProductDetailNewActivity to dagger-android injection. The class-keyed map entry leads
 * to a factory, the factory creates a subcomponent holding the activity, and that subcomponent
 * injects it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.detail.ProductDetailNewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductDetailNewActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductDetailNewActivity.ProductDetailNewActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductDetailNewActivity {
  private ActivityBindingModule_ProductDetailNewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductDetailNewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDetailNewActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductDetailNewActivitySubcomponent extends AndroidInjector<ProductDetailNewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailNewActivity> {}
  }
}
