/*
 * Lets MyAddressActivity receive injected members through its own subcomponent, whose factory is
 * stored in the injector map under the activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_MyAddressActivity.MyAddressActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyAddressActivity {
  /**
   * The module holds only abstract binding declarations and nested types, so Dagger never needs an
   * instance; the private constructor blocks creating or subclassing it.
   */
  private ActivityBindingModule_MyAddressActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAddressActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface MyAddressActivitySubcomponent extends AndroidInjector<MyAddressActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAddressActivity> {}
  }
}
