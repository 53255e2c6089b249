/*
 * Registers injection for ProductReviewFragment: the class key maps to a subcomponent factory, and
 * the injector that factory creates fills the fragment's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.review.ProductReviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    FragmentBindingModule_ProductReviewFragment.ProductReviewFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ProductReviewFragment {
  private FragmentBindingModule_ProductReviewFragment() {}

  /**
   * Adds exactly one ProductReviewFragment entry; a second entry with the same class key anywhere
   * in the graph fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductReviewFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ProductReviewFragmentSubcomponent extends AndroidInjector<ProductReviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductReviewFragment> {}
  }
}
