/*
 * Registers member injection for PaymentResultActivity using a per-instance child component
 * located through the class-keyed injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PaymentResultActivity.PaymentResultActivitySubcomponent.class)
public abstract class ActivityBindingModule_PaymentResultActivity {
  private ActivityBindingModule_PaymentResultActivity() {}

  /**
   * The dispatcher resolves the provider for this key only when a PaymentResultActivity is
   * injected, then calls create on the factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentResultActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentResultActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings here live as long as one injected activity.
   */
  @ActivityScoped
  @Subcomponent
  public interface PaymentResultActivitySubcomponent extends AndroidInjector<PaymentResultActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentResultActivity> {}
  }
}
