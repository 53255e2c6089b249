/*
 * Supplies the injector entry for DiscoveryContainerPageFragment. The class-keyed map returns this
 * factory at injection time, and the factory builds a fragment-scoped subcomponent around the
 * instance that provides its @Inject members from the parent graph and its own bindings.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.discovery.DiscoveryContainerPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under DiscoveryContainerPageFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_DiscoveryContainerPageFragment.DiscoveryContainerPageFragmentSubcomponent.class)
public abstract class FragmentBindingModule_DiscoveryContainerPageFragment {
  /**
   * The module contains only an abstract binding, so no instance is needed and construction is
   * blocked.
   */
  private FragmentBindingModule_DiscoveryContainerPageFragment() {}

  /**
   * The key must be the fragment's exact class; DiscoveryPageFragment and subclasses require their
   * own entries. Duplicate keys are rejected when the graph is compiled.
   */
  @Binds
  @IntoMap
  @ClassKey(DiscoveryContainerPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoveryContainerPageFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DiscoveryContainerPageFragmentSubcomponent extends AndroidInjector<DiscoveryContainerPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoveryContainerPageFragment> {}
  }
}
