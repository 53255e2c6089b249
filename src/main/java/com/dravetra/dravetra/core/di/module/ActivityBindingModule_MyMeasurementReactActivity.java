/*
 * Supplies member injection for MyMeasurementReactActivity: a child graph is created for each
 * activity instance from the factory that the module below places in the map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.measurement.MyMeasurementReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under MyMeasurementReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_MyMeasurementReactActivity.MyMeasurementReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyMeasurementReactActivity {
  private ActivityBindingModule_MyMeasurementReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyMeasurementReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyMeasurementReactActivitySubcomponent.Factory builder);

  /**
   * The scope annotation lets bindings marked with it resolve to one shared instance inside this
   * subcomponent; the same scope may not also sit on an ancestor component.
   */
  @ActivityScoped
  @Subcomponent
  public interface MyMeasurementReactActivitySubcomponent extends AndroidInjector<MyMeasurementReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyMeasurementReactActivity> {}
  }
}
