/*
 * Gives AliasDefault its own Dagger subcomponent: injecting an AliasDefault finds the factory
 * stored under its class, which builds a subcomponent that injects that instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasDefault;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasDefault.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasDefault.AliasDefaultSubcomponent.class)
public abstract class ActivityBindingModule_AliasDefault {
  private ActivityBindingModule_AliasDefault() {}

  @Binds
  @IntoMap
  @ClassKey(AliasDefault.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasDefaultSubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasDefaultSubcomponent extends AndroidInjector<AliasDefault> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasDefault> {}
  }
}
