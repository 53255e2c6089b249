/*
 * Registers injection for CommunityCabanaFollowingFragment: the class-keyed map entry leads
 * dagger-android to a subcomponent factory, and the injector that factory creates fills the
 * fragment's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFollowingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_CommunityCabanaFollowingFragment.CommunityCabanaFollowingFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CommunityCabanaFollowingFragment {
  private FragmentBindingModule_CommunityCabanaFollowingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CommunityCabanaFollowingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityCabanaFollowingFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CommunityCabanaFollowingFragmentSubcomponent extends
      AndroidInjector<CommunityCabanaFollowingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityCabanaFollowingFragment> {}
  }
}
