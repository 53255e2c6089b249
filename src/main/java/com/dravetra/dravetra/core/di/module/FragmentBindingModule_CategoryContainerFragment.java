/*
 * Gives CategoryContainerFragment its own Dagger subcomponent, published under its class in the
 * injector-factory map. When the fragment is injected, the factory is looked up by class, builds a
 * fragment-scoped subcomponent around the instance, and fills its @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.navigation.CategoryContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CategoryContainerFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CategoryContainerFragment {
  private FragmentBindingModule_CategoryContainerFragment() {}

  /**
   * Dagger implements this abstract binding. Lookup uses the fragment's exact class, so subclasses
   * need their own entry, and a duplicate key fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryContainerFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked with the fragment scope are kept once per subcomponent, so once per injected
   * fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface CategoryContainerFragmentSubcomponent extends AndroidInjector<CategoryContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryContainerFragment> {}
  }
}
