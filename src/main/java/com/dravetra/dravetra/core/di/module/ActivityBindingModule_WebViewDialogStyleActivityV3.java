/*
 * Registers WebViewDialogStyleActivityV3 with Dagger's class-keyed injector map. On injection, the
 * factory found under the class creates a subcomponent bound to the activity and fills its
 * injected members.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.pdp.WebViewDialogStyleActivityV3;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under WebViewDialogStyleActivityV3.
 */
@dagger.Module(subcomponents = ActivityBindingModule_WebViewDialogStyleActivityV3.WebViewDialogStyleActivityV3Subcomponent.class)
public abstract class ActivityBindingModule_WebViewDialogStyleActivityV3 {
  /**
   * This module holds only abstract bindings, so Dagger needs no instance and the private
   * constructor prevents one.
   */
  private ActivityBindingModule_WebViewDialogStyleActivityV3() {}

  /**
   * The map key is matched on the exact runtime class; this entry is separate from the V2
   * activity's entry. A duplicate key causes a compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewDialogStyleActivityV3.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewDialogStyleActivityV3Subcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface WebViewDialogStyleActivityV3Subcomponent extends AndroidInjector<WebViewDialogStyleActivityV3> {
    /**
     * create(activity) binds the given instance into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewDialogStyleActivityV3> {}
  }
}
