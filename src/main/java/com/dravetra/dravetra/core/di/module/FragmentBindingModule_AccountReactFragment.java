/*
 * Gives AccountReactFragment its member injector through Dagger Android. The dispatching injector
 * looks up the fragment's class in its factory map, finds the factory bound here and creates a
 * fragment-scoped subcomponent to inject it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.account.AccountReactFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_AccountReactFragment.AccountReactFragmentSubcomponent.class)
public abstract class FragmentBindingModule_AccountReactFragment {
  @Subcomponent
  @FragmentScoped
  public interface AccountReactFragmentSubcomponent extends AndroidInjector<AccountReactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountReactFragment> {}
  }

  private FragmentBindingModule_AccountReactFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountReactFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountReactFragmentSubcomponent.Factory builder);
}
