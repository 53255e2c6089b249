/*
 * Makes DetailsReactActivityV2 injectable by dagger-android: when the activity asks for injection,
 * the dispatching injector finds this factory by the activity's class, creates the subcomponent
 * with the activity instance and injects its members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.pdp.details.DetailsReactActivityV2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under DetailsReactActivityV2.
 */
@dagger.Module(subcomponents = ActivityBindingModule_DetailsReactActivityV2.DetailsReactActivityV2Subcomponent.class)
public abstract class ActivityBindingModule_DetailsReactActivityV2 {
  private ActivityBindingModule_DetailsReactActivityV2() {}

  @Binds
  @IntoMap
  @ClassKey(DetailsReactActivityV2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailsReactActivityV2Subcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface DetailsReactActivityV2Subcomponent extends AndroidInjector<DetailsReactActivityV2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailsReactActivityV2> {}
  }
}
