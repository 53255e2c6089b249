/*
 * Registers KolDetailActivity with dagger-android by declaring a subcomponent for it and putting
 * the subcomponent's factory into the injector map under the activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.kolDetail.KolDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under KolDetailActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_KolDetailActivity.KolDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_KolDetailActivity {
  private ActivityBindingModule_KolDetailActivity() {}

  /**
   * Without this module in the parent component, an injection request for KolDetailActivity finds
   * no factory and fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(KolDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KolDetailActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface KolDetailActivitySubcomponent extends AndroidInjector<KolDetailActivity> {
    /**
     * create binds the activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KolDetailActivity> {}
  }
}
