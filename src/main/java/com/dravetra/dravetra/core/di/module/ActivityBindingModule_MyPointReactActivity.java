/*
 * Enables member injection of MyPointReactActivity through a per-instance subcomponent registered
 * in the class-keyed injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.points.MyPointReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installing this module in a parent component is what attaches the subcomponent; without that,
 * neither the map entry nor the factory exists there.
 */
@dagger.Module(subcomponents = ActivityBindingModule_MyPointReactActivity.MyPointReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyPointReactActivity {
  private ActivityBindingModule_MyPointReactActivity() {}

  /**
   * Key is MyPointReactActivity.class, which the dispatcher matches when an instance of that
   * activity is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MyPointReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPointReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface MyPointReactActivitySubcomponent extends AndroidInjector<MyPointReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPointReactActivity> {}
  }
}
