/*
 * Registers injection for CommunityCabanaTrendFragment through a map entry keyed by its class,
 * which leads to a factory that builds a per-injection subcomponent for the fragment.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaTrendFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_CommunityCabanaTrendFragment.CommunityCabanaTrendFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CommunityCabanaTrendFragment {
  private FragmentBindingModule_CommunityCabanaTrendFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CommunityCabanaTrendFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityCabanaTrendFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CommunityCabanaTrendFragmentSubcomponent extends
      AndroidInjector<CommunityCabanaTrendFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityCabanaTrendFragment> {}
  }
}
