/*
 * Registers RefundResultReactActivity with dagger-android. Looking up its class yields a factory,
 * and the subcomponent created from it injects the activity's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under RefundResultReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_RefundResultReactActivity.RefundResultReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_RefundResultReactActivity {
  private ActivityBindingModule_RefundResultReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RefundResultReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefundResultReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface RefundResultReactActivitySubcomponent extends AndroidInjector<RefundResultReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RefundResultReactActivity> {}
  }
}
