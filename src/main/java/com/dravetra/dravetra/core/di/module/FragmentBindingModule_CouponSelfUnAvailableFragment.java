/*
 * Registers CouponSelfUnAvailableFragment with the dagger.android factory map. Injecting the
 * fragment looks up its class, calls this factory to create a subcomponent bound to the instance,
 * and performs members injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.coupon.fragment.CouponSelfUnAvailableFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CouponSelfUnAvailableFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_CouponSelfUnAvailableFragment.CouponSelfUnAvailableFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CouponSelfUnAvailableFragment {
  private FragmentBindingModule_CouponSelfUnAvailableFragment() {}

  /**
   * Dagger maps this class key to the generated factory without any code here. Lookup is by exact
   * class, and a second entry with the same key fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(CouponSelfUnAvailableFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponSelfUnAvailableFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked with the fragment scope are created once per subcomponent, meaning once per
   * injected fragment instance.
   */
  @FragmentScoped
  @Subcomponent
  public interface CouponSelfUnAvailableFragmentSubcomponent extends AndroidInjector<CouponSelfUnAvailableFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponSelfUnAvailableFragment> {}
  }
}
