/*
 * Gives DiscoveryRecommendFragment a dedicated Dagger subcomponent, reachable through the
 * class-keyed injector map. On injection the factory is looked up by class, builds a
 * fragment-scoped subcomponent holding the instance, and injects the fragment's members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.discovery.DiscoveryRecommendFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under DiscoveryRecommendFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_DiscoveryRecommendFragment.DiscoveryRecommendFragmentSubcomponent.class)
public abstract class FragmentBindingModule_DiscoveryRecommendFragment {
  private FragmentBindingModule_DiscoveryRecommendFragment() {}

  /**
   * This is an abstract binding that Dagger fills in with the generated factory. Subclasses are
   * not matched by this key, and registering the key twice fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(DiscoveryRecommendFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoveryRecommendFragmentSubcomponent.Factory builder);

  /**
   * Bindings with the fragment scope are held once per subcomponent, which is once per injected
   * fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface DiscoveryRecommendFragmentSubcomponent extends AndroidInjector<DiscoveryRecommendFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoveryRecommendFragment> {}
  }
}
