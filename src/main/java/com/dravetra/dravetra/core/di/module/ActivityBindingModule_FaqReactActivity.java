/*
 * Connects FaqReactActivity to dagger-android: a subcomponent is declared for it and its factory
 * is put into the injector map, where the activity's class is the lookup key.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.faq.FaqReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under FaqReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_FaqReactActivity.FaqReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_FaqReactActivity {
  /**
   * Private so the module cannot be constructed, since Dagger needs only its abstract methods.
   */
  private ActivityBindingModule_FaqReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FaqReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FaqReactActivitySubcomponent.Factory builder);

  /**
   * Lists no modules, so it relies on parent bindings.
   */
  @ActivityScoped
  @Subcomponent
  public interface FaqReactActivitySubcomponent extends AndroidInjector<FaqReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqReactActivity> {}
  }
}
