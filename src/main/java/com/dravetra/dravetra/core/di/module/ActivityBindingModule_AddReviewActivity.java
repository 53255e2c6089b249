/*
 * Connects AddReviewActivity to the class-keyed injector map through an @ActivityScoped
 * subcomponent, whose factory is bound into that map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AddReviewActivity.AddReviewActivitySubcomponent.class)
public abstract class ActivityBindingModule_AddReviewActivity {
  private ActivityBindingModule_AddReviewActivity() {}

  /**
   * Lookup uses the exact runtime class, so a subclass of AddReviewActivity would not be served by
   * this key and would need its own binding.
   */
  @Binds
  @IntoMap
  @ClassKey(AddReviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddReviewActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AddReviewActivitySubcomponent extends AndroidInjector<AddReviewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddReviewActivity> {}
  }
}
