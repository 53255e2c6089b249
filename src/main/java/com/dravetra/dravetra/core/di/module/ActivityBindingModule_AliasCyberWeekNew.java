/*
 * Lets dagger.android inject AliasCyberWeekNew: its class keys a factory in the injector map, and
 * the factory creates a fresh AliasCyberWeekNewSubcomponent that fills the instance's injected
 * members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasCyberWeekNew;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasCyberWeekNew.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasCyberWeekNew.AliasCyberWeekNewSubcomponent.class)
public abstract class ActivityBindingModule_AliasCyberWeekNew {
  private ActivityBindingModule_AliasCyberWeekNew() {}

  /**
   * Keyed by the exact class, so a subclass of AliasCyberWeekNew would not reach this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AliasCyberWeekNew.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasCyberWeekNewSubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasCyberWeekNewSubcomponent extends AndroidInjector<AliasCyberWeekNew> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasCyberWeekNew> {}
  }
}
