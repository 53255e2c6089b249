/*
 * Registers injection for CommunityCommonFragment: the class key maps to a subcomponent factory,
 * and the injector that factory builds supplies the fragment's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_CommunityCommonFragment.CommunityCommonFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CommunityCommonFragment {
  private FragmentBindingModule_CommunityCommonFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CommunityCommonFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityCommonFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CommunityCommonFragmentSubcomponent extends
      AndroidInjector<CommunityCommonFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityCommonFragment> {}
  }
}
