/*
 * Registers injection for WishListReactFragment: the fragment's class keys a map entry pointing to
 * a factory, which creates a subcomponent that injects the fragment.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.wishlist.WishListReactFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_WishListReactFragment.WishListReactFragmentSubcomponent.class)
public abstract class FragmentBindingModule_WishListReactFragment {
  private FragmentBindingModule_WishListReactFragment() {}

  /**
   * Binding the nested Factory here is what lets dagger-android find it by class; without this
   * entry, injecting the fragment fails at runtime because no factory is bound.
   */
  @Binds
  @IntoMap
  @ClassKey(WishListReactFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WishListReactFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface WishListReactFragmentSubcomponent extends AndroidInjector<WishListReactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WishListReactFragment> {}
  }
}
