/*
 * Routes ProductDetailActivity through dagger-android: the activity's class selects this factory,
 * which creates a subcomponent that injects the activity's members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of whichever component includes this module, so
 * that component can supply the Factory bound below.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductDetailActivity.ProductDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductDetailActivity {
  private ActivityBindingModule_ProductDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDetailActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductDetailActivitySubcomponent extends AndroidInjector<ProductDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailActivity> {}
  }
}
