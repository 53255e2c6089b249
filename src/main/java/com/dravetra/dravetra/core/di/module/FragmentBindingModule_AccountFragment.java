/*
 * Registers a Dagger Android injector for AccountFragment. A fragment-scoped subcomponent's
 * factory is placed in the class-keyed factory map, so injecting an AccountFragment builds a
 * subcomponent for that one fragment.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.account.AccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent.class)
public abstract class FragmentBindingModule_AccountFragment {
  @Subcomponent
  @FragmentScoped
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
  }

  private FragmentBindingModule_AccountFragment() {}

  /**
   * Keyed by AccountFragment.class; the same key may appear only once in a component's map.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountFragmentSubcomponent.Factory builder);
}
