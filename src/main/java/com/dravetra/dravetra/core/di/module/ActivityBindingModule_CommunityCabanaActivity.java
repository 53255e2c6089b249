/*
 * Supplies Dagger Android with a subcomponent for CommunityCabanaActivity, reachable through the
 * map entry keyed by that class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityCabanaActivity.CommunityCabanaActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityCabanaActivity {
  /**
   * No instance is made; Dagger only needs the annotations.
   */
  private ActivityBindingModule_CommunityCabanaActivity() {}

  /**
   * The bound factory is the map value, and a second module keyed to the same class would break
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityCabanaActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityCabanaActivitySubcomponent.Factory builder);

  /**
   * Activity-scoped bindings last for one subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityCabanaActivitySubcomponent extends AndroidInjector<CommunityCabanaActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityCabanaActivity> {}
  }
}
