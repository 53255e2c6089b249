/*
 * Makes PointDetailReactActivity injectable: its own child component does the injecting, and this
 * module enters that component's factory into the injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.points.PointDetailReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PointDetailReactActivity.PointDetailReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_PointDetailReactActivity {
  private ActivityBindingModule_PointDetailReactActivity() {}

  /**
   * At runtime the dispatcher uses this class key to find the factory; without the entry,
   * injecting the activity throws.
   */
  @Binds
  @IntoMap
  @ClassKey(PointDetailReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PointDetailReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PointDetailReactActivitySubcomponent extends AndroidInjector<PointDetailReactActivity> {
    /**
     * Takes only the activity being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PointDetailReactActivity> {}
  }
}
