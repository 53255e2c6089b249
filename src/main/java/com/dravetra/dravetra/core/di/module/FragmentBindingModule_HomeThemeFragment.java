/*
 * Registers how HomeThemeFragment gets injected: the subcomponent, created per fragment through
 * its Factory, is bound into the class-keyed map that dagger.android looks up when a
 * HomeThemeFragment asks for injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.home.home.HomeThemeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under HomeThemeFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_HomeThemeFragment.HomeThemeFragmentSubcomponent.class)
public abstract class FragmentBindingModule_HomeThemeFragment {
  /**
   * Never instantiated; Dagger only reads the abstract declarations.
   */
  private FragmentBindingModule_HomeThemeFragment() {}

  /**
   * Has no body: Dagger uses the subcomponent Factory itself as the map value, and a second
   * binding under the same class key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeThemeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeThemeFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScoped get one instance per subcomponent, so one per injected
   * fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface HomeThemeFragmentSubcomponent extends AndroidInjector<HomeThemeFragment> {
    /**
     * create(instance) comes from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeThemeFragment> {}
  }
}
