/*
 * Registers RecentlyViewedReactActivity with dagger-android through a class-keyed factory that
 * creates a subcomponent for each activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Putting the subcomponent in this attribute nests it under the including component and makes its
 * Factory available to the binding below.
 */
@dagger.Module(subcomponents = ActivityBindingModule_RecentlyViewedReactActivity.RecentlyViewedReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_RecentlyViewedReactActivity {
  private ActivityBindingModule_RecentlyViewedReactActivity() {}

  /**
   * Lookup by the exact class means RecentlyViewedActivity and RecentlyViewedReactActivity each
   * need their own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(RecentlyViewedReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecentlyViewedReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface RecentlyViewedReactActivitySubcomponent extends AndroidInjector<RecentlyViewedReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecentlyViewedReactActivity> {}
  }
}
