/*
 * Connects CouponPopupReactActivity to Dagger Android: its subcomponent factory is the map value
 * for that class, and each injection request builds a separate subcomponent from it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CouponPopupReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_CouponPopupReactActivity.CouponPopupReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_CouponPopupReactActivity {
  /**
   * Prevents construction, since Dagger reads the module statically.
   */
  private ActivityBindingModule_CouponPopupReactActivity() {}

  /**
   * Matching is on the exact class, so CouponReactActivity needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CouponPopupReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponPopupReactActivitySubcomponent.Factory builder);

  /**
   * Activity-scoped objects are cached per subcomponent and not shared across instances.
   */
  @ActivityScoped
  @Subcomponent
  public interface CouponPopupReactActivitySubcomponent extends AndroidInjector<CouponPopupReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponPopupReactActivity> {}
  }
}
