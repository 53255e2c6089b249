/*
 * Registers FreeShippingDetailReactActivity with dagger-android's dispatching injector through a
 * dedicated subcomponent and a map entry for its factory.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingDetailReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under FreeShippingDetailReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_FreeShippingDetailReactActivity.FreeShippingDetailReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_FreeShippingDetailReactActivity {
  private ActivityBindingModule_FreeShippingDetailReactActivity() {}

  /**
   * Entries are looked up by the injected object's runtime class, so this key must name the exact
   * activity class; the same key contributed twice to one component is a compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(FreeShippingDetailReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeShippingDetailReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface FreeShippingDetailReactActivitySubcomponent extends AndroidInjector<FreeShippingDetailReactActivity> {
    /**
     * create receives the activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FreeShippingDetailReactActivity> {}
  }
}
