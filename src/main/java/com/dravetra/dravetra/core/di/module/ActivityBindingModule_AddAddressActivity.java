/*
 * Registers an @ActivityScoped subcomponent that performs members injection on AddAddressActivity,
 * and binds its factory into the shared map keyed by activity class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent.class)
public abstract class ActivityBindingModule_AddAddressActivity {
  private ActivityBindingModule_AddAddressActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddAddressActivitySubcomponent.Factory builder);

  /**
   * A new instance of this subcomponent is built for each injection, so its scoped objects belong
   * to one activity instance only.
   */
  @ActivityScoped
  @Subcomponent
  public interface AddAddressActivitySubcomponent extends AndroidInjector<AddAddressActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddAddressActivity> {}
  }
}
