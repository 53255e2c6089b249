/*
 * Wires CheckInReactActivity into Dagger Android: the map entry below points injection requests
 * for that class at a fresh subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.points.CheckInReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CheckInReactActivity.CheckInReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_CheckInReactActivity {
  /**
   * Keeps the abstract module from being constructed.
   */
  private ActivityBindingModule_CheckInReactActivity() {}

  /**
   * Removing this entry leaves the class without a factory, so injecting it fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckInReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckInReactActivitySubcomponent.Factory builder);

  /**
   * Activity-scoped bindings resolve once per subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CheckInReactActivitySubcomponent extends AndroidInjector<CheckInReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckInReactActivity> {}
  }
}
