/*
 * Enables injection of OrderRefundReactActivity: its members are filled by a child component made
 * for each instance from a factory that the dispatcher finds by class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.refund.OrderRefundReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under OrderRefundReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_OrderRefundReactActivity.OrderRefundReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrderRefundReactActivity {
  private ActivityBindingModule_OrderRefundReactActivity() {}

  /**
   * Dagger turns this abstract declaration into a map contribution; nothing calls it directly, and
   * the module needs no instance to supply it.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderRefundReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderRefundReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface OrderRefundReactActivitySubcomponent extends AndroidInjector<OrderRefundReactActivity> {
    /**
     * Only the activity is passed to create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderRefundReactActivity> {}
  }
}
