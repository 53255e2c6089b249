/*
 * Makes RefundReasonReactActivity injectable through dagger-android by mapping its class to a
 * subcomponent factory that builds a subcomponent per activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under RefundReasonReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_RefundReasonReactActivity.RefundReasonReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_RefundReasonReactActivity {
  /**
   * A private constructor keeps this abstract module from being instantiated; it exists only for
   * Dagger to read.
   */
  private ActivityBindingModule_RefundReasonReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RefundReasonReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefundReasonReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface RefundReasonReactActivitySubcomponent extends AndroidInjector<RefundReasonReactActivity> {
    /**
     * Dagger generates this Factory. Its create method binds the given activity into a new
     * subcomponent and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RefundReasonReactActivity> {}
  }
}
