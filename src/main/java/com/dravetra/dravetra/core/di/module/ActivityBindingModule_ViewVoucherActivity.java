/*
 * Registers ViewVoucherActivity for dagger.android injection. Its class key leads to the generated
 * factory, which creates one subcomponent per injected instance and then performs members
 * injection on the activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.upload.ViewVoucherActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ViewVoucherActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ViewVoucherActivity.ViewVoucherActivitySubcomponent.class)
public abstract class ActivityBindingModule_ViewVoucherActivity {
  private ActivityBindingModule_ViewVoucherActivity() {}

  /**
   * Dagger implements this abstract binding and places the factory in the map. An exact class
   * match is required, and only one entry per key is allowed.
   */
  @Binds
  @IntoMap
  @ClassKey(ViewVoucherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViewVoucherActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ViewVoucherActivitySubcomponent extends AndroidInjector<ViewVoucherActivity> {
    /**
     * create(activity) binds the instance, making the activity injectable into objects built
     * inside this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewVoucherActivity> {}
  }
}
