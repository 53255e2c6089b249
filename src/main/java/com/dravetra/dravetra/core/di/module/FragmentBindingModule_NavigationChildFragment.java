/*
 * Registers injection for NavigationChildFragment: a map entry keyed by its class supplies a
 * factory, and the subcomponent that factory builds injects the fragment's members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.navigation.NavigationChildFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_NavigationChildFragment.NavigationChildFragmentSubcomponent.class)
public abstract class FragmentBindingModule_NavigationChildFragment {
  private FragmentBindingModule_NavigationChildFragment() {}

  /**
   * The lookup uses the runtime class, so a subclass of NavigationChildFragment is not served by
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(NavigationChildFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NavigationChildFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface NavigationChildFragmentSubcomponent extends
      AndroidInjector<NavigationChildFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavigationChildFragment> {}
  }
}
