/*
 * Provides member injection for PngActivity in the refund detail package through a child component
 * made for each activity instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.refundDetail.PngActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under PngActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_PngActivity.PngActivitySubcomponent.class)
public abstract class ActivityBindingModule_PngActivity {
  private ActivityBindingModule_PngActivity() {}

  /**
   * The dispatcher looks up PngActivity.class in the injector map, calls the factory bound here,
   * and injects through the resulting subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(PngActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PngActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PngActivitySubcomponent extends AndroidInjector<PngActivity> {
    /**
     * Accepts the PngActivity as its sole input.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PngActivity> {}
  }
}
