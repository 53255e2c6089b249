/*
 * Registers ExchangeOrderResultReactActivity with dagger-android so its @Inject members come from
 * a subcomponent made for that activity. The subcomponent is reached through a factory stored in
 * the class-keyed injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderResultReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ExchangeOrderResultReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ExchangeOrderResultReactActivity.ExchangeOrderResultReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ExchangeOrderResultReactActivity {
  private ActivityBindingModule_ExchangeOrderResultReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExchangeOrderResultReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeOrderResultReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ExchangeOrderResultReactActivitySubcomponent extends AndroidInjector<ExchangeOrderResultReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExchangeOrderResultReactActivity> {}
  }
}
