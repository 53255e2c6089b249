/*
 * Links ShopQuickAddCardReactActivity to its own Dagger subcomponent through a Class-keyed map of
 * injector factories. Each injection request looks up the factory by class, creates a subcomponent
 * around that activity instance and then performs members injection on it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ShopQuickAddCardReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ShopQuickAddCardReactActivity.ShopQuickAddCardReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ShopQuickAddCardReactActivity {
  private ActivityBindingModule_ShopQuickAddCardReactActivity() {}

  /**
   * The factory is bound without a body. If another module adds the same ClassKey to the map,
   * Dagger rejects the graph at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopQuickAddCardReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopQuickAddCardReactActivitySubcomponent.Factory builder);

  /**
   * The scope annotation means bindings marked with it live once per subcomponent, so once per
   * injected activity.
   */
  @ActivityScoped
  @Subcomponent
  public interface ShopQuickAddCardReactActivitySubcomponent extends AndroidInjector<ShopQuickAddCardReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopQuickAddCardReactActivity> {}
  }
}
