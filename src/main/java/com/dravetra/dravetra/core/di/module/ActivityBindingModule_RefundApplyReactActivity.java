/*
 * Routes RefundApplyReactActivity into dagger-android injection. The class key selects the
 * subcomponent factory, and a subcomponent created per activity then injects the activity's
 * members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under RefundApplyReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_RefundApplyReactActivity.RefundApplyReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_RefundApplyReactActivity {
  private ActivityBindingModule_RefundApplyReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RefundApplyReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefundApplyReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface RefundApplyReactActivitySubcomponent extends AndroidInjector<RefundApplyReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RefundApplyReactActivity> {}
  }
}
