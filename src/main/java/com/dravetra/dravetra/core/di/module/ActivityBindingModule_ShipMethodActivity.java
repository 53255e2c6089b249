/*
 * Provides dagger-android injection for ShipMethodActivity through a subcomponent created for each
 * activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute makes Dagger generate the subcomponent under the including
 * component, along with an implementation of its Factory.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ShipMethodActivity.ShipMethodActivitySubcomponent.class)
public abstract class ActivityBindingModule_ShipMethodActivity {
  private ActivityBindingModule_ShipMethodActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ShipMethodActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShipMethodActivitySubcomponent.Factory builder);

  /**
   * Scoped objects live only as long as this subcomponent, so a new activity starts with new ones.
   */
  @ActivityScoped
  @Subcomponent
  public interface ShipMethodActivitySubcomponent extends AndroidInjector<ShipMethodActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShipMethodActivity> {}
  }
}
