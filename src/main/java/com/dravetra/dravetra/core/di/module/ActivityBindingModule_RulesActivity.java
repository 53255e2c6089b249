/*
 * Hooks RulesActivity into dagger-android. The class-keyed map returns this module's factory, and
 * the factory's subcomponent injects that one activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.ticketpackage.RulesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under RulesActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_RulesActivity.RulesActivitySubcomponent.class)
public abstract class ActivityBindingModule_RulesActivity {
  private ActivityBindingModule_RulesActivity() {}

  /**
   * The key is the exact class, so the entry matches RulesActivity instances only, not its
   * subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(RulesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RulesActivitySubcomponent.Factory builder);

  /**
   * The activity passed to create becomes a binding in this subcomponent; all other dependencies
   * are resolved from the parent.
   */
  @ActivityScoped
  @Subcomponent
  public interface RulesActivitySubcomponent extends AndroidInjector<RulesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RulesActivity> {}
  }
}
