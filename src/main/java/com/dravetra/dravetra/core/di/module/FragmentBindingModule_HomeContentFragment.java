/*
 * Registers HomeContentFragment with Dagger's class-keyed injector map. At injection time its
 * class selects this factory, which creates a scoped subcomponent around the instance and performs
 * members injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.home.HomeContentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under HomeContentFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_HomeContentFragment.HomeContentFragmentSubcomponent.class)
public abstract class FragmentBindingModule_HomeContentFragment {
  private FragmentBindingModule_HomeContentFragment() {}

  /**
   * Dagger implements this binding. Lookup is by exact runtime class, and a second entry with the
   * HomeContentFragment key fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeContentFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface HomeContentFragmentSubcomponent extends AndroidInjector<HomeContentFragment> {
    /**
     * create(fragment) binds the instance into the new subcomponent before its members are
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeContentFragment> {}
  }
}
