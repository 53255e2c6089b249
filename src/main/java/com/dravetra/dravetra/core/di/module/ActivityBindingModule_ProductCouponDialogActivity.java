/*
 * Lets dagger-android inject a ProductCouponDialogActivity. The injector map entry passes the
 * activity to the subcomponent factory, which builds a subcomponent just for that activity and
 * calls inject on it to fill the activity's @Inject members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.detail.ProductCouponDialogActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under ProductCouponDialogActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ProductCouponDialogActivity.ProductCouponDialogActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProductCouponDialogActivity {
  private ActivityBindingModule_ProductCouponDialogActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProductCouponDialogActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductCouponDialogActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ProductCouponDialogActivitySubcomponent extends AndroidInjector<ProductCouponDialogActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductCouponDialogActivity> {}
  }
}
