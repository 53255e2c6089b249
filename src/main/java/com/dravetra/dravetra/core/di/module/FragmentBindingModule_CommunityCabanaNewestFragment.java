/*
 * Registers injection for CommunityCabanaNewestFragment: its class keys a map entry that points to
 * a subcomponent factory, and the subcomponent made by that factory injects the fragment.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaNewestFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_CommunityCabanaNewestFragment.CommunityCabanaNewestFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CommunityCabanaNewestFragment {
  private FragmentBindingModule_CommunityCabanaNewestFragment() {}

  /**
   * dagger-android looks the key up by the fragment's runtime class, so a subclass of
   * CommunityCabanaNewestFragment would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityCabanaNewestFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityCabanaNewestFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CommunityCabanaNewestFragmentSubcomponent extends
      AndroidInjector<CommunityCabanaNewestFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityCabanaNewestFragment> {}
  }
}
