/*
 * Hooks ProductHotMediaActivity into dagger-android. The activity class selects this module's
 * factory, which creates a subcomponent for the activity and injects its members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.hotmedia.ProductHotMediaActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductHotMediaActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductHotMediaActivity.ProductHotMediaActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductHotMediaActivity {
  private ActivityBindingModule_ProductHotMediaActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductHotMediaActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductHotMediaActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductHotMediaActivitySubcomponent extends AndroidInjector<ProductHotMediaActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductHotMediaActivity> {}
  }
}
