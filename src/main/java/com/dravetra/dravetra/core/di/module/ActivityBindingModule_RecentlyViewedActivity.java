/*
 * Enables dagger-android injection of RecentlyViewedActivity through a subcomponent created for
 * each activity instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module lists its subcomponent so that the Factory becomes a binding in the including
 * component.
 */
@dagger.Module(subcomponents = ActivityBindingModule_RecentlyViewedActivity.RecentlyViewedActivitySubcomponent.class)
public abstract class ActivityBindingModule_RecentlyViewedActivity {
  private ActivityBindingModule_RecentlyViewedActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RecentlyViewedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecentlyViewedActivitySubcomponent.Factory builder);

  /**
   * With no modules of its own, this subcomponent injects the activity from parent bindings plus
   * the activity instance itself.
   */
  @ActivityScoped
  @Subcomponent
  public interface RecentlyViewedActivitySubcomponent extends AndroidInjector<RecentlyViewedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecentlyViewedActivity> {}
  }
}
