/*
 * Registers HomeRecommendFragment for dagger.android injection. Its class key leads to the
 * generated factory, which builds one subcomponent per injected instance and then fills the
 * fragment's @Inject members from that graph.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.home.home.view.HomeRecommendFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under HomeRecommendFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_HomeRecommendFragment.HomeRecommendFragmentSubcomponent.class)
public abstract class FragmentBindingModule_HomeRecommendFragment {
  /**
   * The constructor is private because no module instance is needed for abstract bindings.
   */
  private FragmentBindingModule_HomeRecommendFragment() {}

  /**
   * Dagger supplies the map value from the subcomponent's factory. The key must match the exact
   * runtime class, and duplicate keys are compile-time errors.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeRecommendFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeRecommendFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface HomeRecommendFragmentSubcomponent extends AndroidInjector<HomeRecommendFragment> {
    /**
     * create(fragment) binds the instance, making the fragment available to bindings inside this
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeRecommendFragment> {}
  }
}
