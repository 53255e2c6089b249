/*
 * Registers PointDetailActivity for member injection through a per-instance subcomponent reached
 * through the class-keyed map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.points.PointDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Names the subcomponent so that installing this module attaches it under the installing
 * component.
 */
@dagger.Module(subcomponents = ActivityBindingModule_PointDetailActivity.PointDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_PointDetailActivity {
  private ActivityBindingModule_PointDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PointDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PointDetailActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings inside last as long as one activity's subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface PointDetailActivitySubcomponent extends AndroidInjector<PointDetailActivity> {
    /**
     * Factory that the bind method consumes.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PointDetailActivity> {}
  }
}
