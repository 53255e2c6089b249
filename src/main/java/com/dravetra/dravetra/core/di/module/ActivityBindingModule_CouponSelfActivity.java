/*
 * Lets dagger-android inject CouponSelfActivity: the module declares a subcomponent for it and
 * binds that subcomponent's factory into the map keyed by activity class. The dispatching injector
 * can then look up the factory and build a fresh subcomponent for each activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.coupon.CouponSelfActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CouponSelfActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_CouponSelfActivity.CouponSelfActivitySubcomponent.class)
public abstract class ActivityBindingModule_CouponSelfActivity {
  /**
   * Never instantiated, because the module has only abstract bindings.
   */
  private ActivityBindingModule_CouponSelfActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CouponSelfActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponSelfActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CouponSelfActivitySubcomponent extends AndroidInjector<CouponSelfActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponSelfActivity> {}
  }
}
