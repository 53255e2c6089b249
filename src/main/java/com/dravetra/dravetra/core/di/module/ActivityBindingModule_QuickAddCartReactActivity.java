/*
 * Connects QuickAddCartReactActivity to dagger-android. The injector map, keyed by class, gives
 * the subcomponent factory, whose subcomponent holds the activity and fills its @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under QuickAddCartReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_QuickAddCartReactActivity.QuickAddCartReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_QuickAddCartReactActivity {
  private ActivityBindingModule_QuickAddCartReactActivity() {}

  /**
   * Matching uses the exact runtime class, so only QuickAddCartReactActivity itself is served by
   * this entry, not its subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(QuickAddCartReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickAddCartReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface QuickAddCartReactActivitySubcomponent extends AndroidInjector<QuickAddCartReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuickAddCartReactActivity> {}
  }
}
