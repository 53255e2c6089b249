/*
 * Wires SplashActivity into dagger.android injection: a map entry keyed by the class leads to a
 * factory, and that factory builds a per-activity subcomponent that performs the injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module has effect only in a component that includes it, since that is where the subcomponent
 * and the map entry are installed.
 */
@dagger.Module(subcomponents = ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivity {
  /**
   * This module holds only abstract bindings, so no instance is ever needed and the constructor
   * stays private.
   */
  private ActivityBindingModule_SplashActivity() {}

  /**
   * The entry is keyed by SplashActivity.class exactly; lookup is by the instance's concrete
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
