/*
 * Wires AccountActivity into dagger.android. An @ActivityScoped subcomponent injects the activity,
 * and its factory is placed in the application's class-keyed injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.account.AccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AccountActivity.AccountActivitySubcomponent.class)
public abstract class ActivityBindingModule_AccountActivity {
  private ActivityBindingModule_AccountActivity() {}

  /**
   * Puts the factory under the key AccountActivity.class. A second binding for that key anywhere
   * in the graph stops the graph from building.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountActivity> {}
  }
}
