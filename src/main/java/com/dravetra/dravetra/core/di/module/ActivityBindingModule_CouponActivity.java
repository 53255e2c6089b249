/*
 * Maps CouponActivity to its Dagger subcomponent factory for class-based injector lookup.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.coupon.CouponActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CouponActivity.CouponActivitySubcomponent.class)
public abstract class ActivityBindingModule_CouponActivity {
  /**
   * Private because the module holds only declarations.
   */
  private ActivityBindingModule_CouponActivity() {}

  /**
   * Binding the factory interface avoids any provider method.
   */
  @Binds
  @IntoMap
  @ClassKey(CouponActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponActivitySubcomponent.Factory builder);

  /**
   * Each injection creates a new subcomponent, so scoped objects are not shared between instances.
   */
  @ActivityScoped
  @Subcomponent
  public interface CouponActivitySubcomponent extends AndroidInjector<CouponActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponActivity> {}
  }
}
