/*
 * Connects UserDeleteApplyReactActivity to Dagger through a subcomponent and a map entry keyed by
 * its class. The injector looks the class up, calls the factory to build a subcomponent holding
 * that activity, and performs members injection on it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.userdelete.UserDeleteApplyReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under UserDeleteApplyReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_UserDeleteApplyReactActivity.UserDeleteApplyReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_UserDeleteApplyReactActivity {
  private ActivityBindingModule_UserDeleteApplyReactActivity() {}

  /**
   * This is an abstract binding: Dagger maps the class key to the generated factory. Adding the
   * same ClassKey in another module fails compilation with a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(UserDeleteApplyReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserDeleteApplyReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface UserDeleteApplyReactActivitySubcomponent extends AndroidInjector<UserDeleteApplyReactActivity> {
    /**
     * The generated create(activity) method binds the instance, so the activity itself can be
     * injected into objects inside this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDeleteApplyReactActivity> {}
  }
}
