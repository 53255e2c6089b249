/*
 * Maps CatergoryActivity to its injector factory, letting a dispatching injector build a
 * subcomponent for each instance it injects.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.navigation.CatergoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CatergoryActivity.CatergoryActivitySubcomponent.class)
public abstract class ActivityBindingModule_CatergoryActivity {
  /**
   * Unused constructor that keeps the module uninstantiable.
   */
  private ActivityBindingModule_CatergoryActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CatergoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CatergoryActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings here are shared within one injection, not across instances.
   */
  @ActivityScoped
  @Subcomponent
  public interface CatergoryActivitySubcomponent extends AndroidInjector<CatergoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CatergoryActivity> {}
  }
}
