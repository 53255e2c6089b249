/*
 * Adds CommunityCabanaContainerActivity to the class-keyed factory map so a dispatching injector
 * can build its subcomponent, separate from the one bound for CommunityCabanaActivity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityCabanaContainerActivity.CommunityCabanaContainerActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityCabanaContainerActivity {
  /**
   * Prevents construction of this declaration-only module.
   */
  private ActivityBindingModule_CommunityCabanaContainerActivity() {}

  /**
   * Lookup uses the exact runtime class, so this key serves only this class.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityCabanaContainerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityCabanaContainerActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings are shared only within one subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityCabanaContainerActivitySubcomponent extends AndroidInjector<CommunityCabanaContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityCabanaContainerActivity> {}
  }
}
