/*
 * Sets up dependency injection for NewYearActivity: each instance gets its own child component,
 * built by the factory that this module keys under the activity class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.newyear.NewYearActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under NewYearActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_NewYearActivity.NewYearActivitySubcomponent.class)
public abstract class ActivityBindingModule_NewYearActivity {
  private ActivityBindingModule_NewYearActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewYearActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewYearActivitySubcomponent.Factory builder);

  /**
   * The inject method inherited from AndroidInjector fills the activity's injected fields and
   * methods; scoped bindings inside are shared within that one activity only.
   */
  @ActivityScoped
  @Subcomponent
  public interface NewYearActivitySubcomponent extends AndroidInjector<NewYearActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewYearActivity> {}
  }
}
