/*
 * Registers UserDeleteCheckReactActivity in the dagger.android factory map. Injection resolves the
 * activity's class to this factory, which creates a new scoped subcomponent for the instance and
 * then fills the activity's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCheckReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under UserDeleteCheckReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_UserDeleteCheckReactActivity.UserDeleteCheckReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_UserDeleteCheckReactActivity {
  /**
   * The module declares only abstract bindings, so a private constructor is enough and no instance
   * is ever created.
   */
  private ActivityBindingModule_UserDeleteCheckReactActivity() {}

  /**
   * Lookup is by the injected object's runtime class; this entry serves only
   * UserDeleteCheckReactActivity itself. A second entry with this key breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(UserDeleteCheckReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserDeleteCheckReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface UserDeleteCheckReactActivitySubcomponent extends AndroidInjector<UserDeleteCheckReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDeleteCheckReactActivity> {}
  }
}
