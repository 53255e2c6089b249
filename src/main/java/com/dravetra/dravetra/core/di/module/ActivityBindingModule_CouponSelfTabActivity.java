/*
 * Registers CouponSelfTabActivity for member injection through dagger-android by pairing a
 * subcomponent declaration with a map entry that exposes its factory under the activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.coupon.CouponSelfTabActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CouponSelfTabActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_CouponSelfTabActivity.CouponSelfTabActivitySubcomponent.class)
public abstract class ActivityBindingModule_CouponSelfTabActivity {
  private ActivityBindingModule_CouponSelfTabActivity() {}

  /**
   * Keys must be unique within the map, so binding CouponSelfTabActivity.class again elsewhere in
   * the same component makes Dagger reject the graph at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(CouponSelfTabActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponSelfTabActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CouponSelfTabActivitySubcomponent extends AndroidInjector<CouponSelfTabActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponSelfTabActivity> {}
  }
}
