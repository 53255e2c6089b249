/*
 * Lets dagger.android inject AliasBirthdayTen: its class keys a map entry whose factory creates a
 * fresh AliasBirthdayTenSubcomponent, and that subcomponent fills the instance's injected members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasBirthdayTen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasBirthdayTen.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasBirthdayTen.AliasBirthdayTenSubcomponent.class)
public abstract class ActivityBindingModule_AliasBirthdayTen {
  private ActivityBindingModule_AliasBirthdayTen() {}

  @Binds
  @IntoMap
  @ClassKey(AliasBirthdayTen.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasBirthdayTenSubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AliasBirthdayTenSubcomponent extends AndroidInjector<AliasBirthdayTen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasBirthdayTen> {}
  }
}
