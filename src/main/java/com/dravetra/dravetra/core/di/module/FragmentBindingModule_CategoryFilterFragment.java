/*
 * Connects CategoryFilterFragment to Dagger Android. Its factory is bound under
 * CategoryFilterFragment.class in the injector map, and each injection gets a new fragment-scoped
 * subcomponent whose scoped bindings live only for that injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.category.CategoryFilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_CategoryFilterFragment.CategoryFilterFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CategoryFilterFragment {
  @Subcomponent
  @FragmentScoped
  public interface CategoryFilterFragmentSubcomponent extends AndroidInjector<CategoryFilterFragment> {
    /**
     * create(fragment) is inherited from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryFilterFragment> {}
  }

  /**
   * Private constructor prevents subclassing; Dagger uses only the annotations.
   */
  private FragmentBindingModule_CategoryFilterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CategoryFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryFilterFragmentSubcomponent.Factory builder);
}
