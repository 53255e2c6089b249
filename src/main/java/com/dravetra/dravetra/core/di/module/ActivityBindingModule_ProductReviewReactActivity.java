/*
 * Registers ProductReviewReactActivity with dagger-android. Its class key leads to a subcomponent
 * factory, and the resulting subcomponent injects the activity's members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.review.ProductReviewReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductReviewReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductReviewReactActivity.ProductReviewReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductReviewReactActivity {
  private ActivityBindingModule_ProductReviewReactActivity() {}

  /**
   * The Factory is only retyped, not wrapped. Because the map is keyed by class,
   * ProductReviewReactActivity can appear under this key only once per component.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductReviewReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductReviewReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductReviewReactActivitySubcomponent extends AndroidInjector<ProductReviewReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductReviewReactActivity> {}
  }
}
