/*
 * Makes FreeShippingQuickAddReactActivity member-injectable: dagger-android finds the factory
 * stored here under the activity's class, creates a subcomponent from it with the activity
 * instance, and injects the activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingQuickAddReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under FreeShippingQuickAddReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_FreeShippingQuickAddReactActivity.FreeShippingQuickAddReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_FreeShippingQuickAddReactActivity {
  /**
   * Never constructed, because the abstract binding is all Dagger reads.
   */
  private ActivityBindingModule_FreeShippingQuickAddReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FreeShippingQuickAddReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeShippingQuickAddReactActivitySubcomponent.Factory builder);

  /**
   * The subcomponent has no modules, so dependencies come from the activity instance and the
   * parent component.
   */
  @ActivityScoped
  @Subcomponent
  public interface FreeShippingQuickAddReactActivitySubcomponent extends AndroidInjector<FreeShippingQuickAddReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FreeShippingQuickAddReactActivity> {}
  }
}
