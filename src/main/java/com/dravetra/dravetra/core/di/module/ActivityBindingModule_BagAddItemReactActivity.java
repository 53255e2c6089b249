/*
 * Registers the injector for BagAddItemReactActivity. The module declares an @ActivityScoped
 * subcomponent and binds its factory into the class-keyed map that the dispatching injector reads.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BagAddItemReactActivity.BagAddItemReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_BagAddItemReactActivity {
  private ActivityBindingModule_BagAddItemReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BagAddItemReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BagAddItemReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface BagAddItemReactActivitySubcomponent extends AndroidInjector<BagAddItemReactActivity> {
    /**
     * The activity passed to the factory's create() is bound as an instance, so objects inside
     * this subcomponent can depend on BagAddItemReactActivity itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BagAddItemReactActivity> {}
  }
}
