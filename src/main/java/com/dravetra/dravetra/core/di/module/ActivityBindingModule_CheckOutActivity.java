/*
 * Registers CheckOutActivity in the class-keyed injector map, so Dagger Android creates one
 * subcomponent per injected instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.checkout.CheckOutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CheckOutActivity.CheckOutActivitySubcomponent.class)
public abstract class ActivityBindingModule_CheckOutActivity {
  /**
   * Never constructed; Dagger reads the declarations at compile time.
   */
  private ActivityBindingModule_CheckOutActivity() {}

  /**
   * The argument is the generated subcomponent factory, bound unchanged.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckOutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckOutActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CheckOutActivitySubcomponent extends AndroidInjector<CheckOutActivity> {
    /**
     * create takes the instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckOutActivity> {}
  }
}
