/*
 * Sets up member injection for ExchangeOrderEditAddressActivity: a subcomponent is declared for
 * the activity and its factory is published in the multibound map under the activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.addaddress.ExchangeOrderEditAddressActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ExchangeOrderEditAddressActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ExchangeOrderEditAddressActivity.ExchangeOrderEditAddressActivitySubcomponent.class)
public abstract class ActivityBindingModule_ExchangeOrderEditAddressActivity {
  private ActivityBindingModule_ExchangeOrderEditAddressActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExchangeOrderEditAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeOrderEditAddressActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ExchangeOrderEditAddressActivitySubcomponent extends AndroidInjector<ExchangeOrderEditAddressActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExchangeOrderEditAddressActivity> {}
  }
}
