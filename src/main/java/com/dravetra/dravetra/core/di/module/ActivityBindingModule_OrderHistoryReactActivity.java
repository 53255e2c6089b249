/*
 * Registers OrderHistoryReactActivity for member injection, with a subcomponent created on each
 * injection and a factory keyed by the activity class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_OrderHistoryReactActivity.OrderHistoryReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrderHistoryReactActivity {
  private ActivityBindingModule_OrderHistoryReactActivity() {}

  /**
   * Map entry whose key is the activity class and whose value is a provider of the subcomponent
   * factory, read by the dispatching injector at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderHistoryReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderHistoryReactActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings here are held for one activity.
   */
  @ActivityScoped
  @Subcomponent
  public interface OrderHistoryReactActivitySubcomponent extends AndroidInjector<OrderHistoryReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderHistoryReactActivity> {}
  }
}
