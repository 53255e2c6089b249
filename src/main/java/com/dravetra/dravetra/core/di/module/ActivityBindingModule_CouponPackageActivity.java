/*
 * Supplies the injector for CouponPackageActivity, reached by class lookup in the Dagger Android
 * factory map and rebuilt for every injected instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.couponpackage.CouponPackageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CouponPackageActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_CouponPackageActivity.CouponPackageActivitySubcomponent.class)
public abstract class ActivityBindingModule_CouponPackageActivity {
  /**
   * Dagger needs no instance of this declaration-only module.
   */
  private ActivityBindingModule_CouponPackageActivity() {}

  /**
   * A second binding for the same class key anywhere in the graph stops the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(CouponPackageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponPackageActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CouponPackageActivitySubcomponent extends AndroidInjector<CouponPackageActivity> {
    /**
     * create takes the instance to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponPackageActivity> {}
  }
}
