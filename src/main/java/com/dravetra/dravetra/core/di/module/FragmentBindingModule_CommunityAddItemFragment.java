/*
 * Registers how CommunityAddItemFragment gets its dependencies: dagger-android finds the factory
 * in a map keyed by the fragment's class, and that factory builds a new subcomponent which fills
 * the fragment's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_CommunityAddItemFragment.CommunityAddItemFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CommunityAddItemFragment {
  private FragmentBindingModule_CommunityAddItemFragment() {}

  /**
   * Adds one entry to the class-keyed injector map; if a second module uses the same key, the
   * Dagger build fails with a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityAddItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityAddItemFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CommunityAddItemFragmentSubcomponent extends AndroidInjector<CommunityAddItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityAddItemFragment> {}
  }
}
