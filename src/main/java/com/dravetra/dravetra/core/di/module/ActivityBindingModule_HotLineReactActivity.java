/*
 * Hooks HotLineReactActivity into dagger-android's injector map with its own activity-scoped
 * subcomponent, so an injection request for the activity resolves through the factory bound here.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.hotline.HotLineReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under HotLineReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_HotLineReactActivity.HotLineReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_HotLineReactActivity {
  /**
   * The constructor is private because the module is abstract and only its binding declaration
   * matters.
   */
  private ActivityBindingModule_HotLineReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HotLineReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HotLineReactActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so dependencies come from the parent component and the activity
   * instance.
   */
  @ActivityScoped
  @Subcomponent
  public interface HotLineReactActivitySubcomponent extends AndroidInjector<HotLineReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HotLineReactActivity> {}
  }
}
