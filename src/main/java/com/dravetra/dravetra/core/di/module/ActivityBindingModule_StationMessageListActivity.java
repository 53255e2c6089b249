/*
 * Binds StationMessageListActivity to a dedicated Dagger subcomponent. The class-keyed factory map
 * resolves the activity to this factory, which builds one subcomponent per injection and fills the
 * activity's injected members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.message.StationMessageListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under StationMessageListActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_StationMessageListActivity.StationMessageListActivitySubcomponent.class)
public abstract class ActivityBindingModule_StationMessageListActivity {
  private ActivityBindingModule_StationMessageListActivity() {}

  /**
   * The key has to be the activity's concrete class, because lookup matches the runtime class of
   * the instance being injected. Registering the same key twice stops compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(StationMessageListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StationMessageListActivitySubcomponent.Factory builder);

  /**
   * Any binding in this subcomponent marked with the scope annotation is created once and reused
   * for that activity's lifetime within the subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface StationMessageListActivitySubcomponent extends AndroidInjector<StationMessageListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StationMessageListActivity> {}
  }
}
