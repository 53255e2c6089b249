/*
 * Gives ProductReturnReactActivity its injection path. The activity class finds the subcomponent
 * factory in the injector map, and the subcomponent built from it injects the activity's @Inject
 * members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.productreturn.ProductReturnReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductReturnReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductReturnReactActivity.ProductReturnReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductReturnReactActivity {
  private ActivityBindingModule_ProductReturnReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductReturnReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductReturnReactActivitySubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own, so it can supply only the bound activity and
   * bindings inherited from its parent.
   */
  @ActivityScoped
  @Subcomponent
  public interface ProductReturnReactActivitySubcomponent extends AndroidInjector<ProductReturnReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductReturnReactActivity> {}
  }
}
