/*
 * Gives AliasCyberWeek its own Dagger subcomponent: injecting an instance looks up its class in
 * the injector-factory map, and the factory found there builds a subcomponent for that instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasCyberWeek;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasCyberWeek.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasCyberWeek.AliasCyberWeekSubcomponent.class)
public abstract class ActivityBindingModule_AliasCyberWeek {
  private ActivityBindingModule_AliasCyberWeek() {}

  @Binds
  @IntoMap
  @ClassKey(AliasCyberWeek.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasCyberWeekSubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasCyberWeekSubcomponent extends AndroidInjector<AliasCyberWeek> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasCyberWeek> {}
  }
}
