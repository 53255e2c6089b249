/*
 * Provides member injection for CategoryActivity through a subcomponent created for each activity
 * instance and reached by class lookup in the injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.navigation.CategoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CategoryActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_NavigationCategoryActivity.CategoryActivitySubcomponent.class)
public abstract class ActivityBindingModule_NavigationCategoryActivity {
  /**
   * Cannot be instantiated; Dagger reads only the annotations and abstract declarations here.
   */
  private ActivityBindingModule_NavigationCategoryActivity() {}

  /**
   * The map value is a provider, so the factory is obtained only when a CategoryActivity is
   * actually injected.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryActivity> {}
  }
}
