/*
 * Adds StripeCreditCardActivity to Dagger's injector map. When the activity is injected, its class
 * selects this factory; the factory builds a scoped subcomponent bound to the instance and injects
 * the activity's members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.wallet.StripeCreditCardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under StripeCreditCardActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_StripeCreditCardActivity.StripeCreditCardActivitySubcomponent.class)
public abstract class ActivityBindingModule_StripeCreditCardActivity {
  /**
   * The private constructor blocks instantiation. Dagger never needs an instance, since the only
   * binding here is abstract.
   */
  private ActivityBindingModule_StripeCreditCardActivity() {}

  /**
   * Dagger turns the subcomponent's generated factory into the map value; this method is never
   * called in code. If a second entry has the same key, the graph fails to compile.
   */
  @Binds
  @IntoMap
  @ClassKey(StripeCreditCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StripeCreditCardActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface StripeCreditCardActivitySubcomponent extends AndroidInjector<StripeCreditCardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StripeCreditCardActivity> {}
  }
}
