/*
 * Registers CouponReactActivity in the class-keyed injector map so Dagger Android can create its
 * subcomponent on injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CouponReactActivity.CouponReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_CouponReactActivity {
  /**
   * The module is never instantiated.
   */
  private ActivityBindingModule_CouponReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CouponReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponReactActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings are held once per subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CouponReactActivitySubcomponent extends AndroidInjector<CouponReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponReactActivity> {}
  }
}
