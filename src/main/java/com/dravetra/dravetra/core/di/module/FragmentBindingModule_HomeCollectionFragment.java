/*
 * Links HomeCollectionFragment to Dagger injection. A map entry keyed by its class holds the
 * factory, and that factory creates a subcomponent bound to the fragment and fills its @Inject
 * members each time the fragment is injected.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.home.HomeCollectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under HomeCollectionFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_HomeCollectionFragment.HomeCollectionFragmentSubcomponent.class)
public abstract class FragmentBindingModule_HomeCollectionFragment {
  /**
   * A private constructor is enough because Dagger never instantiates a module that declares only
   * abstract bindings.
   */
  private FragmentBindingModule_HomeCollectionFragment() {}

  /**
   * The key must match the fragment's concrete class for the lookup to find this factory. A
   * duplicate key anywhere in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeCollectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeCollectionFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface HomeCollectionFragmentSubcomponent extends AndroidInjector<HomeCollectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeCollectionFragment> {}
  }
}
