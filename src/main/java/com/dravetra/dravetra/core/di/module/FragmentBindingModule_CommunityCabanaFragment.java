/*
 * Registers injection for CommunityCabanaFragment: dagger-android uses the fragment's class to
 * find a subcomponent factory in a map, then injects the fragment with the subcomponent that
 * factory creates.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_CommunityCabanaFragment.CommunityCabanaFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CommunityCabanaFragment {
  /**
   * The constructor is private and the class is abstract, so no instance is made; Dagger only
   * reads the abstract binding.
   */
  private FragmentBindingModule_CommunityCabanaFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CommunityCabanaFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityCabanaFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CommunityCabanaFragmentSubcomponent extends
      AndroidInjector<CommunityCabanaFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityCabanaFragment> {}
  }
}
