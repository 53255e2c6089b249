/*
 * Gives AddReviewChooseAddressActivity its own @ActivityScoped subcomponent and registers that
 * subcomponent's factory in the application's injector map under the activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.addreview.AddReviewChooseAddressActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AddReviewChooseAddressActivity.AddReviewChooseAddressActivitySubcomponent.class)
public abstract class ActivityBindingModule_AddReviewChooseAddressActivity {
  private ActivityBindingModule_AddReviewChooseAddressActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddReviewChooseAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddReviewChooseAddressActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AddReviewChooseAddressActivitySubcomponent extends AndroidInjector<AddReviewChooseAddressActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddReviewChooseAddressActivity> {}
  }
}
