/*
 * Registers injection for CommunityFollowingTopicFragment: a map entry keyed by its class points
 * to a subcomponent factory, and the subcomponent that factory creates injects the fragment's
 * members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingTopicFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_CommunityFollowingTopicFragment.CommunityFollowingTopicFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CommunityFollowingTopicFragment {
  private FragmentBindingModule_CommunityFollowingTopicFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CommunityFollowingTopicFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityFollowingTopicFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CommunityFollowingTopicFragmentSubcomponent extends
      AndroidInjector<CommunityFollowingTopicFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityFollowingTopicFragment> {}
  }
}
