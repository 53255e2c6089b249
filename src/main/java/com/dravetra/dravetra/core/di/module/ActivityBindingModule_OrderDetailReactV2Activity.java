/*
 * Gives OrderDetailReactV2Activity member injection through a subcomponent whose lifetime matches
 * one activity instance, found by the dispatcher through its class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under OrderDetailReactV2Activity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_OrderDetailReactV2Activity.OrderDetailReactV2ActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrderDetailReactV2Activity {
  private ActivityBindingModule_OrderDetailReactV2Activity() {}

  /**
   * Keys must be unique across every module installed in the same component; a second
   * OrderDetailReactV2Activity entry would fail compilation with a duplicate key error.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderDetailReactV2Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderDetailReactV2ActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface OrderDetailReactV2ActivitySubcomponent extends AndroidInjector<OrderDetailReactV2Activity> {
    /**
     * create takes the activity instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailReactV2Activity> {}
  }
}
