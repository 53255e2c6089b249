/*
 * Provides the dagger-android wiring for ExchangeProductDetailReactActivity: one subcomponent type
 * for the activity class, with its factory reachable from the parent component's injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.exchange.ExchangeProductDetailReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ExchangeProductDetailReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ExchangeProductDetailReactActivity.ExchangeProductDetailReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ExchangeProductDetailReactActivity {
  private ActivityBindingModule_ExchangeProductDetailReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExchangeProductDetailReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeProductDetailReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ExchangeProductDetailReactActivitySubcomponent extends AndroidInjector<ExchangeProductDetailReactActivity> {
    /**
     * The factory's create method receives the activity instance and makes it available as a
     * binding inside the subcomponent, so objects injected into the activity may depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExchangeProductDetailReactActivity> {}
  }
}
