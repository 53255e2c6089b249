/*
 * Supplies dagger-android wiring for GiftCardActivity: a subcomponent declaration plus a
 * class-keyed map entry that exposes the subcomponent's factory to the dispatching injector.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.giftcard.GiftCardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under GiftCardActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_GiftCardActivity.GiftCardActivitySubcomponent.class)
public abstract class ActivityBindingModule_GiftCardActivity {
  private ActivityBindingModule_GiftCardActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GiftCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftCardActivitySubcomponent.Factory builder);

  /**
   * One subcomponent is built per injection of the activity, so activity-scoped objects are not
   * shared across GiftCardActivity instances.
   */
  @ActivityScoped
  @Subcomponent
  public interface GiftCardActivitySubcomponent extends AndroidInjector<GiftCardActivity> {
    /**
     * create binds the activity into the subcomponent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftCardActivity> {}
  }
}
