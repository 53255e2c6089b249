/*
 * Adds a Dagger subcomponent for CouponPackageRecommendFragment and places its factory in the
 * class-keyed injector map. At injection time the factory is found by class, creates a
 * fragment-scoped subcomponent holding the instance, and injects the fragment's members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.couponpackage.CouponPackageRecommendFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under CouponPackageRecommendFragment.
 */
@dagger.Module(subcomponents = FragmentBindingModule_CouponPackageRecommendFragment.CouponPackageRecommendFragmentSubcomponent.class)
public abstract class FragmentBindingModule_CouponPackageRecommendFragment {
  /**
   * The private constructor stops instantiation. Dagger needs no module instance for abstract
   * bindings.
   */
  private FragmentBindingModule_CouponPackageRecommendFragment() {}

  /**
   * Dagger generates the map value from the subcomponent's factory. An exact class match is
   * required, and the same key declared in another module fails at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(CouponPackageRecommendFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponPackageRecommendFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CouponPackageRecommendFragmentSubcomponent extends AndroidInjector<CouponPackageRecommendFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponPackageRecommendFragment> {}
  }
}
