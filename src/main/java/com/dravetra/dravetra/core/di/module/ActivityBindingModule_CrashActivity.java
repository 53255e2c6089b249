/*
 * Wires CrashActivity into dagger-android's injector map so the activity can be member-injected by
 * its own subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.crash.CrashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CrashActivity.CrashActivitySubcomponent.class)
public abstract class ActivityBindingModule_CrashActivity {
  private ActivityBindingModule_CrashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CrashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CrashActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CrashActivitySubcomponent extends AndroidInjector<CrashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CrashActivity> {}
  }
}
