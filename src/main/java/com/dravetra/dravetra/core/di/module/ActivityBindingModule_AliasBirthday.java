/*
 * Gives AliasBirthday its own Dagger subcomponent: injecting an AliasBirthday looks up its class
 * in the injector-factory map, and the factory found there creates a subcomponent that injects
 * that one instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasBirthday;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasBirthday.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasBirthday.AliasBirthdaySubcomponent.class)
public abstract class ActivityBindingModule_AliasBirthday {
  private ActivityBindingModule_AliasBirthday() {}

  @Binds
  @IntoMap
  @ClassKey(AliasBirthday.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasBirthdaySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasBirthdaySubcomponent extends AndroidInjector<AliasBirthday> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasBirthday> {}
  }
}
