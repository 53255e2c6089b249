/*
 * Makes ProductShareActivity injectable through dagger-android by mapping its class to a factory
 * that creates a dedicated subcomponent for each activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.share.ProductShareActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductShareActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductShareActivity.ProductShareActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductShareActivity {
  private ActivityBindingModule_ProductShareActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductShareActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductShareActivitySubcomponent extends AndroidInjector<ProductShareActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductShareActivity> {}
  }
}
