/*
 * Registers ProductActivity for dependency injection: a factory for its child component goes into
 * the class-keyed injector map that the dispatcher reads at injection time.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.product.ProductActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductActivity.ProductActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductActivity {
  private ActivityBindingModule_ProductActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductActivitySubcomponent.Factory builder);

  /**
   * Inherits inject from AndroidInjector, which fills the activity's injected members using this
   * graph and its parent's bindings.
   */
  @ActivityScoped
  @Subcomponent
  public interface ProductActivitySubcomponent extends AndroidInjector<ProductActivity> {
    /**
     * Creates the injector from the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductActivity> {}
  }
}
