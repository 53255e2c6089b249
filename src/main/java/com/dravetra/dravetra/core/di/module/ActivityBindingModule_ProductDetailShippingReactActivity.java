/*
 * Provides dagger-android injection for ProductDetailShippingReactActivity by mapping its class to
 * a subcomponent factory that creates one subcomponent per activity to be injected.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.detail.ProductDetailShippingReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductDetailShippingReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductDetailShippingReactActivity.ProductDetailShippingReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductDetailShippingReactActivity {
  private ActivityBindingModule_ProductDetailShippingReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductDetailShippingReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDetailShippingReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductDetailShippingReactActivitySubcomponent extends AndroidInjector<ProductDetailShippingReactActivity> {
    /**
     * create takes the activity as a bound instance, so bindings here can depend on the activity
     * itself. The subcomponent lists no modules, so every other dependency must come from the
     * parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailShippingReactActivity> {}
  }
}
