/*
 * Lets dagger.android inject AliasFridayNew: the map entry keyed by its class holds a factory, and
 * each use of it creates a new subcomponent that injects the given instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasFridayNew;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasFridayNew.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasFridayNew.AliasFridayNewSubcomponent.class)
public abstract class ActivityBindingModule_AliasFridayNew {
  private ActivityBindingModule_AliasFridayNew() {}

  /**
   * The lookup uses the exact runtime class, so only AliasFridayNew itself matches this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AliasFridayNew.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasFridayNewSubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasFridayNewSubcomponent extends AndroidInjector<AliasFridayNew> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasFridayNew> {}
  }
}
