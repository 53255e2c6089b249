/*
 * Adds a Dagger subcomponent for UserDeleteCodeReactActivity and publishes its factory in the
 * class-keyed injector map. The injector finds the factory by class, creates a subcomponent around
 * the instance and injects its members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCodeReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under UserDeleteCodeReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_UserDeleteCodeReactActivity.UserDeleteCodeReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_UserDeleteCodeReactActivity {
  private ActivityBindingModule_UserDeleteCodeReactActivity() {}

  /**
   * Dagger generates the map value from the bound factory; nothing calls this method. The key is
   * matched on the exact class, and duplicates fail at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(UserDeleteCodeReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserDeleteCodeReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface UserDeleteCodeReactActivitySubcomponent extends AndroidInjector<UserDeleteCodeReactActivity> {
    /**
     * create(activity) passes the instance in as a bound value before injection runs.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDeleteCodeReactActivity> {}
  }
}
