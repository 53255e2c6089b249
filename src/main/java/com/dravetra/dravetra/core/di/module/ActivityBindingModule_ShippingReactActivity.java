/*
 * Registers ShippingReactActivity with dagger-android. The class-keyed entry yields a subcomponent
 * factory, and the subcomponent created for the activity injects its members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.shipping.ShippingReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ShippingReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ShippingReactActivity.ShippingReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ShippingReactActivity {
  private ActivityBindingModule_ShippingReactActivity() {}

  /**
   * Lookup matches the exact runtime class, so ShippingReactActivityV2 is not served by this entry
   * and has its own module.
   */
  @Binds
  @IntoMap
  @ClassKey(ShippingReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShippingReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ShippingReactActivitySubcomponent extends AndroidInjector<ShippingReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShippingReactActivity> {}
  }
}
