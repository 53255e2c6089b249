/*
 * Wires LoginNewActivity into dagger-android's class-keyed injector map through its own
 * subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.login.LoginNewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_LoginNewActivity.LoginNewActivitySubcomponent.class)
public abstract class ActivityBindingModule_LoginNewActivity {
  private ActivityBindingModule_LoginNewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginNewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginNewActivitySubcomponent.Factory builder);

  /**
   * Without modules, the subcomponent resolves everything from the parent plus the activity
   * instance, and scoped objects live per subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface LoginNewActivitySubcomponent extends AndroidInjector<LoginNewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginNewActivity> {}
  }
}
