/*
 * Registers injection for NavigationNewFragment: dagger-android uses its class to find this
 * factory, then injects the fragment through a newly created subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.navigation.NavigationNewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_NavigationNewFragment.NavigationNewFragmentSubcomponent.class)
public abstract class FragmentBindingModule_NavigationNewFragment {
  private FragmentBindingModule_NavigationNewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NavigationNewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NavigationNewFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface NavigationNewFragmentSubcomponent extends AndroidInjector<NavigationNewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavigationNewFragment> {}
  }
}
