/*
 * Makes WishListReactNewFragment injectable through dagger.android: its subcomponent Factory is
 * bound into the class-keyed injector map, so a WishListReactNewFragment asking for injection gets
 * a fresh subcomponent built for that instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.wishlist.WishListReactNewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under WishListReactNewFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_WishListReactNewFragment.WishListReactNewFragmentSubcomponent.class)
public abstract class FragmentBindingModule_WishListReactNewFragment {
  /**
   * Never instantiated; Dagger only reads the abstract declarations.
   */
  private FragmentBindingModule_WishListReactNewFragment() {}

  /**
   * No body needed: Dagger binds the Factory as the map value, and a duplicate class key would
   * stop the build.
   */
  @Binds
  @IntoMap
  @ClassKey(WishListReactNewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishListReactNewFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are held once per subcomponent, so once per injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface WishListReactNewFragmentSubcomponent extends AndroidInjector<WishListReactNewFragment> {
    /**
     * create(instance) is inherited from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WishListReactNewFragment> {}
  }
}
