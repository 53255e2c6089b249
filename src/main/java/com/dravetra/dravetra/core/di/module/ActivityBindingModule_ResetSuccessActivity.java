/*
 * Enables dagger-android injection of ResetSuccessActivity through a class-keyed subcomponent
 * factory.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.login.ResetSuccessActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here is what puts its Factory into the graph of the component that
 * includes this module.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ResetSuccessActivity.ResetSuccessActivitySubcomponent.class)
public abstract class ActivityBindingModule_ResetSuccessActivity {
  private ActivityBindingModule_ResetSuccessActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ResetSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetSuccessActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ResetSuccessActivitySubcomponent extends AndroidInjector<ResetSuccessActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetSuccessActivity> {}
  }
}
