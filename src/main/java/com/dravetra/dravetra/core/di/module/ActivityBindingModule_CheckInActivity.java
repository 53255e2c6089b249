/*
 * Provides the subcomponent through which Dagger Android injects CheckInActivity, keyed in the
 * injector map by that class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.points.CheckInActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CheckInActivity.CheckInActivitySubcomponent.class)
public abstract class ActivityBindingModule_CheckInActivity {
  /**
   * Dagger needs no instance of a module made of abstract bindings.
   */
  private ActivityBindingModule_CheckInActivity() {}

  /**
   * Lookup is by exact class, so a subclass needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckInActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckInActivitySubcomponent.Factory builder);

  /**
   * Each create call opens a new scope.
   */
  @ActivityScoped
  @Subcomponent
  public interface CheckInActivitySubcomponent extends AndroidInjector<CheckInActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckInActivity> {}
  }
}
