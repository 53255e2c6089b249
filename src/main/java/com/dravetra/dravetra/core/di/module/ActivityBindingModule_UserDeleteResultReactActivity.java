/*
 * Registers UserDeleteResultReactActivity with Dagger's injector-factory map. When the activity is
 * injected, its class selects this factory, which builds a subcomponent scoped to that activity
 * and fills the activity's @Inject fields.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.userdelete.UserDeleteResultReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under UserDeleteResultReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_UserDeleteResultReactActivity.UserDeleteResultReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_UserDeleteResultReactActivity {
  private ActivityBindingModule_UserDeleteResultReactActivity() {}

  /**
   * The binding is abstract, so Dagger supplies it. Because the key is the concrete class,
   * subclasses are not covered, and a repeated key elsewhere is rejected at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(UserDeleteResultReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserDeleteResultReactActivitySubcomponent.Factory builder);

  /**
   * The scope annotation keeps each binding marked with it to a single instance inside one
   * subcomponent, so one per injected activity.
   */
  @ActivityScoped
  @Subcomponent
  public interface UserDeleteResultReactActivitySubcomponent extends AndroidInjector<UserDeleteResultReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDeleteResultReactActivity> {}
  }
}
