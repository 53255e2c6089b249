/*
 * Provides member injection for OrderReviewListReactActivity through a subcomponent that is a
 * child of the installing component and is built fresh for every activity instance injected.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.order.OrderReviewListReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under OrderReviewListReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_OrderReviewListReactActivity.OrderReviewListReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrderReviewListReactActivity {
  private ActivityBindingModule_OrderReviewListReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OrderReviewListReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderReviewListReactActivitySubcomponent.Factory builder);

  /**
   * Any binding marked with the same scope inside this graph is created once and shared for the
   * life of that subcomponent; the scope cannot also appear on an ancestor component.
   */
  @ActivityScoped
  @Subcomponent
  public interface OrderReviewListReactActivitySubcomponent extends AndroidInjector<OrderReviewListReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderReviewListReactActivity> {}
  }
}
