/*
 * Registers injection support for MyAddressReactActivity as one subcomponent plus a map entry that
 * points at its factory.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_MyAddressReactActivity.MyAddressReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyAddressReactActivity {
  private ActivityBindingModule_MyAddressReactActivity() {}

  /**
   * When a MyAddressReactActivity is injected, the dispatcher looks up this class key, takes the
   * factory, creates the subcomponent and injects through it.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAddressReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAddressReactActivitySubcomponent.Factory builder);

  /**
   * Bindings carrying this scope live as long as this subcomponent, which serves one injected
   * activity.
   */
  @ActivityScoped
  @Subcomponent
  public interface MyAddressReactActivitySubcomponent extends AndroidInjector<MyAddressReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAddressReactActivity> {}
  }
}
