/*
 * Makes ShippingReactActivityV2 injectable through dagger-android by mapping its class to a
 * factory that creates a separate subcomponent for each activity instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.shipping.ShippingReactActivityV2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ShippingReactActivityV2.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ShippingReactActivityV2.ShippingReactActivityV2Subcomponent.class)
public abstract class ActivityBindingModule_ShippingReactActivityV2 {
  private ActivityBindingModule_ShippingReactActivityV2() {}

  @Binds
  @IntoMap
  @ClassKey(ShippingReactActivityV2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShippingReactActivityV2Subcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ShippingReactActivityV2Subcomponent extends AndroidInjector<ShippingReactActivityV2> {
    /**
     * create binds the given activity into a new subcomponent; since the subcomponent has no
     * modules, every other dependency comes from the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShippingReactActivityV2> {}
  }
}
