/*
 * Despite the module's name, the class key and subcomponent here are for SettingReactActivity, so
 * that activity is the one injected through this path.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.support.SettingReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here lets the parent component supply
 * SettingReactActivitySubcomponent.Factory to the binding below.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ReactTestActivity.SettingReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ReactTestActivity {
  private ActivityBindingModule_ReactTestActivity() {}

  /**
   * This is the entry used when an activity's runtime class is SettingReactActivity; another
   * module using the same key would cause a duplicate-key build error.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface SettingReactActivitySubcomponent extends AndroidInjector<SettingReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingReactActivity> {}
  }
}
