/*
 * Lets dagger.android inject HomeWebFragment: its per-fragment subcomponent factory is bound into
 * the class-keyed injector map, where a fragment's injection request is resolved by its class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.home.HomeWebFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under HomeWebFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_HomeWebFragment.HomeWebFragmentSubcomponent.class)
public abstract class FragmentBindingModule_HomeWebFragment {
  /**
   * Never instantiated; only the abstract declarations matter to Dagger.
   */
  private FragmentBindingModule_HomeWebFragment() {}

  /**
   * Body-less alias: the Factory becomes the map value, and a duplicate class key would stop the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeWebFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeWebFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings live once per subcomponent, one per injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface HomeWebFragmentSubcomponent extends AndroidInjector<HomeWebFragment> {
    /**
     * create(instance) is inherited from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeWebFragment> {}
  }
}
