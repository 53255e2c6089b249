/*
 * Makes MyMeasurementDialogReactActivity injectable through a child object graph that is built for
 * each instance and found by the dispatcher through the activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.measurement.MyMeasurementDialogReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under MyMeasurementDialogReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_MyMeasurementDialogReactActivity.MyMeasurementDialogReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyMeasurementDialogReactActivity {
  private ActivityBindingModule_MyMeasurementDialogReactActivity() {}

  /**
   * Dagger supplies the implementation of the factory interface as this entry's value; the key
   * must be unique across all modules in the component, or the build fails on a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(MyMeasurementDialogReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyMeasurementDialogReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface MyMeasurementDialogReactActivitySubcomponent extends AndroidInjector<MyMeasurementDialogReactActivity> {
    /**
     * Takes no extra inputs: the factory receives only the activity instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyMeasurementDialogReactActivity> {}
  }
}
