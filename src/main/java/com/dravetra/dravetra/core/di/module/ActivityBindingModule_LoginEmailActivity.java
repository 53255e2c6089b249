/*
 * Registers LoginEmailActivity with dagger-android's injector map through an activity-scoped
 * subcomponent and a binding that stores its factory under the activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.login.LoginEmailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under LoginEmailActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_LoginEmailActivity.LoginEmailActivitySubcomponent.class)
public abstract class ActivityBindingModule_LoginEmailActivity {
  private ActivityBindingModule_LoginEmailActivity() {}

  /**
   * The entry's key is the exact runtime class, and the dispatcher does not fall back to
   * superclasses, so each activity class needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginEmailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginEmailActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface LoginEmailActivitySubcomponent extends AndroidInjector<LoginEmailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginEmailActivity> {}
  }
}
