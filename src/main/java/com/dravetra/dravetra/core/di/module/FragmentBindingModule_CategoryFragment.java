/*
 * Registers CategoryFragment in Dagger's class-keyed injector map. Injecting the fragment resolves
 * its class to this factory, which creates a subcomponent bound to that fragment and then performs
 * members injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.navigation.CategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CategoryFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_CategoryFragment.CategoryFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CategoryFragment {
  private FragmentBindingModule_CategoryFragment() {}

  /**
   * The key must be the fragment's concrete class, since lookup matches the runtime class. Only
   * one entry per key may exist in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
    /**
     * create(fragment) binds the instance, so objects inside this subcomponent can depend on the
     * fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryFragment> {}
  }
}
