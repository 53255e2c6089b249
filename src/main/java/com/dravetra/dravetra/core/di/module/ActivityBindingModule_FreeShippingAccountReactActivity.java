/*
 * Wires FreeShippingAccountReactActivity into dagger-android: the module declares the activity's
 * subcomponent and contributes its factory to the injector map keyed by the activity's class. An
 * injection request for that activity then builds a new subcomponent and injects its members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingAccountReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under FreeShippingAccountReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_FreeShippingAccountReactActivity.FreeShippingAccountReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_FreeShippingAccountReactActivity {
  private ActivityBindingModule_FreeShippingAccountReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FreeShippingAccountReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeShippingAccountReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface FreeShippingAccountReactActivitySubcomponent extends AndroidInjector<FreeShippingAccountReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FreeShippingAccountReactActivity> {}
  }
}
