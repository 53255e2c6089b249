/*
 * Registers ProductDetailSizeGuideActivity for dagger-android: a class-keyed factory creates a
 * per-activity subcomponent, and that subcomponent injects the activity's fields.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductDetailSizeGuideActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductDetailSizeGuideActivity.ProductDetailSizeGuideActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductDetailSizeGuideActivity {
  private ActivityBindingModule_ProductDetailSizeGuideActivity() {}

  /**
   * Lookup uses the activity's exact runtime class, so a subclass of
   * ProductDetailSizeGuideActivity finds no entry here and would need its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductDetailSizeGuideActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDetailSizeGuideActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductDetailSizeGuideActivitySubcomponent extends AndroidInjector<ProductDetailSizeGuideActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailSizeGuideActivity> {}
  }
}
