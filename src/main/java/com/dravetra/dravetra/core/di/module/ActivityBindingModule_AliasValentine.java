/*
 * Lets dagger.android inject AliasValentine: its class keys a factory in the injector map, and the
 * factory builds a fresh AliasValentineSubcomponent for each instance it injects.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasValentine;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasValentine.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasValentine.AliasValentineSubcomponent.class)
public abstract class ActivityBindingModule_AliasValentine {
  private ActivityBindingModule_AliasValentine() {}

  @Binds
  @IntoMap
  @ClassKey(AliasValentine.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasValentineSubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasValentineSubcomponent extends AndroidInjector<AliasValentine> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasValentine> {}
  }
}
