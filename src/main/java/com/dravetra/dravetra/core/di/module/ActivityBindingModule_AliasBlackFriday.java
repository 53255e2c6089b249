/*
 * Gives AliasBlackFriday a Dagger subcomponent of its own: when an instance is injected, the
 * factory stored under its class builds that subcomponent, which then injects the instance's
 * members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasBlackFriday;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasBlackFriday.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasBlackFriday.AliasBlackFridaySubcomponent.class)
public abstract class ActivityBindingModule_AliasBlackFriday {
  private ActivityBindingModule_AliasBlackFriday() {}

  /**
   * The lookup uses the instance's exact runtime class, so only AliasBlackFriday itself matches
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AliasBlackFriday.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasBlackFridaySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasBlackFridaySubcomponent extends AndroidInjector<AliasBlackFriday> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasBlackFriday> {}
  }
}
