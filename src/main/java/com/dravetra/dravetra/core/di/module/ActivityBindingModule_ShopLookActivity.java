/*
 * Registers ShopLookActivity with Dagger's class-keyed injector map. When the activity asks to be
 * injected, the generated factory creates a fresh subcomponent for it, and that subcomponent fills
 * the activity's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.shoplook.ShopLookActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ShopLookActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ShopLookActivity.ShopLookActivitySubcomponent.class)
public abstract class ActivityBindingModule_ShopLookActivity {
  private ActivityBindingModule_ShopLookActivity() {}

  /**
   * Dagger implements this method itself. The map key must be the activity's exact runtime class,
   * so a subclass gets no injector from this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopLookActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopLookActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ShopLookActivitySubcomponent extends AndroidInjector<ShopLookActivity> {
    /**
     * Dagger generates this factory; create(activity) binds the given instance into the new
     * subcomponent's graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopLookActivity> {}
  }
}
