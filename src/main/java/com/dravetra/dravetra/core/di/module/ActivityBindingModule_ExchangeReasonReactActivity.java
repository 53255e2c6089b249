/*
 * Gives ExchangeReasonReactActivity its own activity-scoped subcomponent and registers that
 * subcomponent's factory in dagger-android's injector map under the activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.orderexchange.ExchangeReasonReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ExchangeReasonReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ExchangeReasonReactActivity.ExchangeReasonReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ExchangeReasonReactActivity {
  private ActivityBindingModule_ExchangeReasonReactActivity() {}

  /**
   * If this module is not installed in the parent component, an injection request for the activity
   * fails at runtime because no factory is found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ExchangeReasonReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeReasonReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ExchangeReasonReactActivitySubcomponent extends AndroidInjector<ExchangeReasonReactActivity> {
    /**
     * create binds the activity into the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExchangeReasonReactActivity> {}
  }
}
