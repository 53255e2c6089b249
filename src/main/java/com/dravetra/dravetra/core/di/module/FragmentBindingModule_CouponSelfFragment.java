/*
 * Links CouponSelfFragment to Dagger injection through a factory stored under its class. The
 * factory builds one subcomponent per injected fragment and fills the fragment's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.coupon.fragment.CouponSelfFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CouponSelfFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_CouponSelfFragment.CouponSelfFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CouponSelfFragment {
  private FragmentBindingModule_CouponSelfFragment() {}

  /**
   * This abstract binding is implemented by Dagger. The key is matched against the exact runtime
   * class, so CouponSelfUnAvailableFragment is not covered by it, and a duplicate key breaks the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(CouponSelfFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponSelfFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CouponSelfFragmentSubcomponent extends AndroidInjector<CouponSelfFragment> {
    /**
     * create(fragment) passes the instance in as a bound value.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponSelfFragment> {}
  }
}
