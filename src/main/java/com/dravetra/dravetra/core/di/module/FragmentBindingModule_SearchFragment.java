/*
 * Registers injection for NavigationFragment: a map entry keyed by NavigationFragment's class
 * leads to a subcomponent factory, and the injector that factory creates fills the fragment's
 * members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.navigation.NavigationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_SearchFragment.NavigationFragmentSubcomponent.class)
public abstract class FragmentBindingModule_SearchFragment {
  private FragmentBindingModule_SearchFragment() {}

  /**
   * The key that is served is NavigationFragment, and only instances whose runtime class is
   * exactly NavigationFragment are matched.
   */
  @Binds
  @IntoMap
  @ClassKey(NavigationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NavigationFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface NavigationFragmentSubcomponent extends AndroidInjector<NavigationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavigationFragment> {}
  }
}
