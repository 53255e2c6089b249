/*
 * Registers injection for OrderHistoryActivity with one child component per activity instance,
 * reached through a factory keyed by that activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.order.OrderHistoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_OrderActivity.OrderHistoryActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrderActivity {
  /**
   * Not meant to be instantiated or subclassed.
   */
  private ActivityBindingModule_OrderActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OrderHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderHistoryActivitySubcomponent.Factory builder);

  /**
   * Bindings carrying the same scope annotation are created once per subcomponent, so each
   * OrderHistoryActivity gets its own copies.
   */
  @ActivityScoped
  @Subcomponent
  public interface OrderHistoryActivitySubcomponent extends AndroidInjector<OrderHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderHistoryActivity> {}
  }
}
