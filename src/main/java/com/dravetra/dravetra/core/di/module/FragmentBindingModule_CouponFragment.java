/*
 * Registers injection for CouponFragment: the fragment's class keys a map entry pointing to a
 * factory, which creates a subcomponent that fills the fragment's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.coupon.CouponFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule_CouponFragment.CouponFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CouponFragment {
  /**
   * Never instantiated; the module holds only an abstract binding.
   */
  private FragmentBindingModule_CouponFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CouponFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CouponFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CouponFragmentSubcomponent extends AndroidInjector<CouponFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponFragment> {}
  }
}
