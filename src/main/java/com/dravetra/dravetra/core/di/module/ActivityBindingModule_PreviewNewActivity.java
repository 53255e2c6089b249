/*
 * Provides member injection for PreviewNewActivity from the review package, with a fresh
 * subcomponent for each activity instance injected.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.review.PreviewNewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under PreviewNewActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_PreviewNewActivity.PreviewNewActivitySubcomponent.class)
public abstract class ActivityBindingModule_PreviewNewActivity {
  private ActivityBindingModule_PreviewNewActivity() {}

  /**
   * Declares the map contribution; no other module in the same component may contribute this key,
   * or the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(PreviewNewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreviewNewActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings are shared within one activity's graph.
   */
  @ActivityScoped
  @Subcomponent
  public interface PreviewNewActivitySubcomponent extends AndroidInjector<PreviewNewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreviewNewActivity> {}
  }
}
