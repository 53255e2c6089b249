/*
 * Connects PaymentMethodActivity to the dependency graph by binding a factory for its own
 * subcomponent into the injector map under its class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installing this module in a component makes the subcomponent its child and makes the factory
 * available for the binding below.
 */
@dagger.Module(subcomponents = ActivityBindingModule_PaymentMethodActivity.PaymentMethodActivitySubcomponent.class)
public abstract class ActivityBindingModule_PaymentMethodActivity {
  private ActivityBindingModule_PaymentMethodActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentMethodActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentMethodActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PaymentMethodActivitySubcomponent extends AndroidInjector<PaymentMethodActivity> {
    /**
     * Creates one injector per activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentMethodActivity> {}
  }
}
