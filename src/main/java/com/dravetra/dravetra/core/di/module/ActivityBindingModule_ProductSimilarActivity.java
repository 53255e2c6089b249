/*
 * Links ProductSimilarActivity to dagger-android injection: a map lookup by class finds this
 * factory, which builds a subcomponent that injects the activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.similar.ProductSimilarActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductSimilarActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductSimilarActivity.ProductSimilarActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductSimilarActivity {
  private ActivityBindingModule_ProductSimilarActivity() {}

  /**
   * Declaring the value as AndroidInjector.Factory<?> lets this entry join the same map as the
   * factories of every other activity.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductSimilarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductSimilarActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductSimilarActivitySubcomponent extends AndroidInjector<ProductSimilarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductSimilarActivity> {}
  }
}
