/*
 * Gives AliasSpringHoliday a Dagger subcomponent of its own: when an instance is injected, the
 * factory stored under its class creates that subcomponent, which then fills the instance's
 * members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasSpringHoliday;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasSpringHoliday.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasSpringHoliday.AliasSpringHolidaySubcomponent.class)
public abstract class ActivityBindingModule_AliasSpringHoliday {
  private ActivityBindingModule_AliasSpringHoliday() {}

  @Binds
  @IntoMap
  @ClassKey(AliasSpringHoliday.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasSpringHolidaySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasSpringHolidaySubcomponent extends AndroidInjector<AliasSpringHoliday> {
    /**
     * create(instance) binds that AliasSpringHoliday into the new subcomponent before its members
     * are injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasSpringHoliday> {}
  }
}
