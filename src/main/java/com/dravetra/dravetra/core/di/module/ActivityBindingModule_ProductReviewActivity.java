/*
 * Enables dagger-android injection of ProductReviewActivity through a subcomponent created for
 * each activity instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.review.ProductReviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ProductReviewActivity.ProductReviewActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductReviewActivity {
  private ActivityBindingModule_ProductReviewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductReviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductReviewActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductReviewActivitySubcomponent extends AndroidInjector<ProductReviewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductReviewActivity> {}
  }
}
