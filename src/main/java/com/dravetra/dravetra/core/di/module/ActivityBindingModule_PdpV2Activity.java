/*
 * Adds PdpV2Activity to the classes the dispatching injector serves, using a subcomponent built
 * from the factory that this module places in the map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.pdp.PdpV2Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under PdpV2Activity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_PdpV2Activity.PdpV2ActivitySubcomponent.class)
public abstract class ActivityBindingModule_PdpV2Activity {
  private ActivityBindingModule_PdpV2Activity() {}

  /**
   * The abstract method binds the factory interface as the value for the PdpV2Activity key, and
   * Dagger supplies the implementation.
   */
  @Binds
  @IntoMap
  @ClassKey(PdpV2Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdpV2ActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PdpV2ActivitySubcomponent extends AndroidInjector<PdpV2Activity> {
    /**
     * create takes only the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdpV2Activity> {}
  }
}
