/*
 * Lets BagActivity be injected by dagger.android. The module owns an @ActivityScoped subcomponent
 * and maps its factory to BagActivity.class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.bag.BagActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of the component that installs this module, which
 * gives it access to parent bindings.
 */
@dagger.Module(subcomponents = ActivityBindingModule_BagActivity.BagActivitySubcomponent.class)
public abstract class ActivityBindingModule_BagActivity {
  private ActivityBindingModule_BagActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BagActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BagActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface BagActivitySubcomponent extends AndroidInjector<BagActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BagActivity> {}
  }
}
