/*
 * Makes CouponNewCustomerActivity injectable through Dagger Android; a dispatching injector looks
 * up the factory by the instance's exact class and creates a new subcomponent each time.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.coupon.CouponNewCustomerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CouponNewCustomerActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_CouponNewCustomerActivity.CouponNewCustomerActivitySubcomponent.class)
public abstract class ActivityBindingModule_CouponNewCustomerActivity {
  /**
   * The module is abstract and never constructed.
   */
  private ActivityBindingModule_CouponNewCustomerActivity() {}

  /**
   * Without this entry, injecting that class fails at runtime for lack of a factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CouponNewCustomerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponNewCustomerActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings are reused within one subcomponent only.
   */
  @ActivityScoped
  @Subcomponent
  public interface CouponNewCustomerActivitySubcomponent extends AndroidInjector<CouponNewCustomerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponNewCustomerActivity> {}
  }
}
