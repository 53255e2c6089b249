/*
 * Registers DiscoveryPageFragment in Dagger's injector-factory map. Its class key selects the
 * generated factory, which creates a subcomponent for each injected instance and then fills that
 * fragment's injected members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.discovery.DiscoveryPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under DiscoveryPageFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_DiscoveryPageFragment.DiscoveryPageFragmentSubcomponent.class)
public abstract class FragmentBindingModule_DiscoveryPageFragment {
  private FragmentBindingModule_DiscoveryPageFragment() {}

  /**
   * Dagger supplies this binding. The map key is matched on the runtime class exactly, and the
   * same key may be declared only once.
   */
  @Binds
  @IntoMap
  @ClassKey(DiscoveryPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoveryPageFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DiscoveryPageFragmentSubcomponent extends AndroidInjector<DiscoveryPageFragment> {
    /**
     * create(fragment) binds the instance so that dependencies inside this subcomponent can
     * receive the fragment itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoveryPageFragment> {}
  }
}
