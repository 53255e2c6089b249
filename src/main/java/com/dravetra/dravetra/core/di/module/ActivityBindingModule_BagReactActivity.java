/*
 * Hooks BagReactActivity into dagger.android. A subcomponent scoped to the activity performs the
 * injection, and its factory is keyed by BagReactActivity.class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.bag.BagReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BagReactActivity.BagReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_BagReactActivity {
  private ActivityBindingModule_BagReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BagReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BagReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface BagReactActivitySubcomponent extends AndroidInjector<BagReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BagReactActivity> {}
  }
}
