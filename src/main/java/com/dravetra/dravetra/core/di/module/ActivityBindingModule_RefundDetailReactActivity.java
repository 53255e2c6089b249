/*
 * Provides the injection path for RefundDetailReactActivity. The map lookup by class returns this
 * module's factory, which creates a subcomponent for that activity and injects it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.refundDetail.RefundDetailReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under RefundDetailReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_RefundDetailReactActivity.RefundDetailReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_RefundDetailReactActivity {
  private ActivityBindingModule_RefundDetailReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RefundDetailReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefundDetailReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface RefundDetailReactActivitySubcomponent extends AndroidInjector<RefundDetailReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RefundDetailReactActivity> {}
  }
}
