/*
 * Wires RankingListFragment into dagger.android injection: a subcomponent is built per fragment by
 * its Factory, and that Factory sits in the class-keyed map consulted when a RankingListFragment
 * requests injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.rank.RankingListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under RankingListFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_RankingListFragment.RankingListFragmentSubcomponent.class)
public abstract class FragmentBindingModule_RankingListFragment {
  /**
   * Never instantiated; Dagger reads only the abstract declarations.
   */
  private FragmentBindingModule_RankingListFragment() {}

  /**
   * Without a body Dagger binds the Factory itself as the map value; a second binding under this
   * class key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RankingListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RankingListFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings exist once per subcomponent, one per fragment injected.
   */
  @FragmentScoped
  @Subcomponent
  public interface RankingListFragmentSubcomponent extends AndroidInjector<RankingListFragment> {
    /**
     * create(instance) comes from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RankingListFragment> {}
  }
}
