/*
 * Lets dagger.android inject AliasCyberMondy: the entry keyed by its class supplies a factory, and
 * each call creates a new AliasCyberMondySubcomponent that injects the given instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasCyberMondy;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasCyberMondy.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasCyberMondy.AliasCyberMondySubcomponent.class)
public abstract class ActivityBindingModule_AliasCyberMondy {
  private ActivityBindingModule_AliasCyberMondy() {}

  @Binds
  @IntoMap
  @ClassKey(AliasCyberMondy.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasCyberMondySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasCyberMondySubcomponent extends AndroidInjector<AliasCyberMondy> {
    /**
     * create(instance) binds that instance into the new subcomponent before its members are
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasCyberMondy> {}
  }
}
