/*
 * Contributes ExchangeOrderDetailReactActivity to dagger-android's injector map. Each time such an
 * activity is injected, the map entry's factory builds a new subcomponent around that instance, so
 * activity-scoped objects are not shared between two instances of the screen.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderDetailReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ExchangeOrderDetailReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ExchangeOrderDetailReactActivity.ExchangeOrderDetailReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ExchangeOrderDetailReactActivity {
  /**
   * Only the abstract binding is used, so instances of the module are never needed.
   */
  private ActivityBindingModule_ExchangeOrderDetailReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExchangeOrderDetailReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeOrderDetailReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ExchangeOrderDetailReactActivitySubcomponent extends AndroidInjector<ExchangeOrderDetailReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExchangeOrderDetailReactActivity> {}
  }
}
