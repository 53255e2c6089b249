/*
 * Makes PaymentResultReactActivity injectable with its own subcomponent, whose factory is stored
 * in the multibound map keyed by the activity class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PaymentResultReactActivity.PaymentResultReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_PaymentResultReactActivity {
  /**
   * All members are abstract or nested types, so Dagger never needs an instance; the private
   * constructor prevents one.
   */
  private ActivityBindingModule_PaymentResultReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentResultReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentResultReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PaymentResultReactActivitySubcomponent extends AndroidInjector<PaymentResultReactActivity> {
    /**
     * The factory receives the activity as a bound instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentResultReactActivity> {}
  }
}
