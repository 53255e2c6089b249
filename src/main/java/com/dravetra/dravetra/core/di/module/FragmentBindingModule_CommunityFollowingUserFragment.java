/*
 * Registers injection for CommunityFollowingUserFragment: dagger-android finds the factory under
 * the fragment's class, creates the subcomponent and injects the fragment with it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingUserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_CommunityFollowingUserFragment.CommunityFollowingUserFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CommunityFollowingUserFragment {
  private FragmentBindingModule_CommunityFollowingUserFragment() {}

  /**
   * The map key must be exactly CommunityFollowingUserFragment; if another module contributes the
   * same key, the Dagger build fails with a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityFollowingUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityFollowingUserFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CommunityFollowingUserFragmentSubcomponent extends
      AndroidInjector<CommunityFollowingUserFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityFollowingUserFragment> {}
  }
}
