/*
 * Supplies StationMessageActivity's entry in Dagger's injector-factory map. When the activity is
 * injected, the lookup by its class returns this factory, which creates a scoped subcomponent
 * holding the activity and injects its fields.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.message.StationMessageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under StationMessageActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_StationMessageActivity.StationMessageActivitySubcomponent.class)
public abstract class ActivityBindingModule_StationMessageActivity {
  private ActivityBindingModule_StationMessageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StationMessageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StationMessageActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface StationMessageActivitySubcomponent extends AndroidInjector<StationMessageActivity> {
    /**
     * The factory's create(activity) takes the instance as a bound value, so bindings inside the
     * subcomponent can depend on that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StationMessageActivity> {}
  }
}
