/*
 * Lets OrderDetailActivity receive dependencies through its own child component, whose factory is
 * entered in the class-keyed injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute makes the factory interface injectable in the installing component,
 * and the bind method below depends on that.
 */
@dagger.Module(subcomponents = ActivityBindingModule_OrderDetailActivity.OrderDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrderDetailActivity {
  private ActivityBindingModule_OrderDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OrderDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderDetailActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface OrderDetailActivitySubcomponent extends AndroidInjector<OrderDetailActivity> {
    /**
     * Extends the generic factory with no extra inputs.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailActivity> {}
  }
}
