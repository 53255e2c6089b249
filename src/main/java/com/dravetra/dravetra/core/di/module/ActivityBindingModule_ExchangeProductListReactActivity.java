/*
 * Enables injection of ExchangeProductListReactActivity: the dispatching injector looks up the
 * activity's class in the map this module contributes to, obtains the subcomponent factory, builds
 * a subcomponent and injects the activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.exchange.ExchangeProductListReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ExchangeProductListReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ExchangeProductListReactActivity.ExchangeProductListReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ExchangeProductListReactActivity {
  /**
   * Not instantiable, since Dagger reads only the abstract binding declarations.
   */
  private ActivityBindingModule_ExchangeProductListReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExchangeProductListReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeProductListReactActivitySubcomponent.Factory builder);

  /**
   * Without modules of its own, the subcomponent resolves dependencies from the parent component.
   */
  @ActivityScoped
  @Subcomponent
  public interface ExchangeProductListReactActivitySubcomponent extends AndroidInjector<ExchangeProductListReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExchangeProductListReactActivity> {}
  }
}
