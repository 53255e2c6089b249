/*
 * Gives LoginPhoneVerificationCodeActivity dagger-android member injection: the module declares a
 * subcomponent for the activity and binds its factory into the injector map. A lookup by the
 * activity's class yields the factory, which builds a subcomponent around the instance and injects
 * it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.login.LoginPhoneVerificationCodeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under LoginPhoneVerificationCodeActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_LoginPhoneVerificationCodeActivity.LoginPhoneVerificationCodeActivitySubcomponent.class)
public abstract class ActivityBindingModule_LoginPhoneVerificationCodeActivity {
  /**
   * Never instantiated, because only the abstract binding is read.
   */
  private ActivityBindingModule_LoginPhoneVerificationCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginPhoneVerificationCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginPhoneVerificationCodeActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface LoginPhoneVerificationCodeActivitySubcomponent extends AndroidInjector<LoginPhoneVerificationCodeActivity> {
    /**
     * create binds the activity instance into the subcomponent graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPhoneVerificationCodeActivity> {}
  }
}
