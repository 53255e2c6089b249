/*
 * Puts HomeFragment's injector factory into Dagger's class-keyed map. At injection, the factory
 * found under that class creates a fragment-scoped subcomponent bound to the instance and fills
 * its @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.home.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under HomeFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_HomeHomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentBindingModule_HomeHomeFragment {
  private FragmentBindingModule_HomeHomeFragment() {}

  /**
   * The key is HomeFragment.class, the exact class matched at lookup. Declaring this key in
   * another module fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked with the fragment scope live once per subcomponent, so once per injected
   * HomeFragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
