/*
 * Hooks ExchangeProductApplyReactActivity into dagger-android injection by declaring its
 * subcomponent and binding the subcomponent's factory under the activity class in the injector
 * map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeProductApplyReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ExchangeProductApplyReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ExchangeProductApplyReactActivity.ExchangeProductApplyReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ExchangeProductApplyReactActivity {
  private ActivityBindingModule_ExchangeProductApplyReactActivity() {}

  /**
   * The class key must match the concrete runtime class of the activity being injected; the
   * dispatcher looks entries up by that class, and a subclass without its own entry would find no
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ExchangeProductApplyReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeProductApplyReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ExchangeProductApplyReactActivitySubcomponent extends AndroidInjector<ExchangeProductApplyReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExchangeProductApplyReactActivity> {}
  }
}
