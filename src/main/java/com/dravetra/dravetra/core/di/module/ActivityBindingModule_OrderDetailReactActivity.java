/*
 * Adds OrderDetailReactActivity to the classes the dispatching injector can handle, through a
 * dedicated child component and its factory.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_OrderDetailReactActivity.OrderDetailReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrderDetailReactActivity {
  /**
   * Private so the module is neither created nor extended.
   */
  private ActivityBindingModule_OrderDetailReactActivity() {}

  /**
   * At injection time the lookup uses this class as its key; without this entry, injecting the
   * activity fails because no injector factory is bound.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderDetailReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderDetailReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface OrderDetailReactActivitySubcomponent extends AndroidInjector<OrderDetailReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailReactActivity> {}
  }
}
