/*
 * Registers a Dagger Android injector for CommunityCabanaDetailActivity: its factory sits in the
 * injector map under that class, and each injection creates a new subcomponent from it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityCabanaDetailActivity.CommunityCabanaDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityCabanaDetailActivity {
  /**
   * The private constructor keeps the abstract module from ever being built.
   */
  private ActivityBindingModule_CommunityCabanaDetailActivity() {}

  /**
   * Without this entry, injecting that class finds no factory and fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityCabanaDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityCabanaDetailActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CommunityCabanaDetailActivitySubcomponent extends AndroidInjector<CommunityCabanaDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityCabanaDetailActivity> {}
  }
}
