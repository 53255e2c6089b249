/*
 * Supplies dependency injection for OrderExchangeReactActivity by pairing a child component with a
 * map entry that routes instances of that class to it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.orderexchange.OrderExchangeReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under OrderExchangeReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_OrderExchangeReactActivity.OrderExchangeReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrderExchangeReactActivity {
  private ActivityBindingModule_OrderExchangeReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OrderExchangeReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderExchangeReactActivitySubcomponent.Factory builder);

  /**
   * As a child, the subcomponent may use any binding of its parent plus scoped bindings private to
   * this activity instance.
   */
  @ActivityScoped
  @Subcomponent
  public interface OrderExchangeReactActivitySubcomponent extends AndroidInjector<OrderExchangeReactActivity> {
    /**
     * Factory type that the bind method above accepts.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderExchangeReactActivity> {}
  }
}
