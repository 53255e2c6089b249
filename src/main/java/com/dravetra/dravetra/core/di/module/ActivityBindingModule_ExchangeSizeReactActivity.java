/*
 * Registers ExchangeSizeReactActivity for dagger-android member injection through a dedicated
 * subcomponent and a class-keyed factory entry.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.orderexchange.ExchangeSizeReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ExchangeSizeReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ExchangeSizeReactActivity.ExchangeSizeReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ExchangeSizeReactActivity {
  private ActivityBindingModule_ExchangeSizeReactActivity() {}

  /**
   * The parameter type is the subcomponent factory that Dagger generates; the return type widens
   * it to the map's value type so that factories for different activities share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(ExchangeSizeReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeSizeReactActivitySubcomponent.Factory builder);

  /**
   * Scoped objects here live per subcomponent, and so per injected activity.
   */
  @ActivityScoped
  @Subcomponent
  public interface ExchangeSizeReactActivitySubcomponent extends AndroidInjector<ExchangeSizeReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExchangeSizeReactActivity> {}
  }
}
