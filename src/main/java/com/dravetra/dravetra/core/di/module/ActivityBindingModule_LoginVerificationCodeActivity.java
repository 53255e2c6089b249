/*
 * Registers LoginVerificationCodeActivity for injection through dagger-android by declaring its
 * subcomponent and contributing the subcomponent's factory under the activity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.login.LoginVerificationCodeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under LoginVerificationCodeActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_LoginVerificationCodeActivity.LoginVerificationCodeActivitySubcomponent.class)
public abstract class ActivityBindingModule_LoginVerificationCodeActivity {
  private ActivityBindingModule_LoginVerificationCodeActivity() {}

  /**
   * Without this entry in the parent component's map, an injection request for the activity fails
   * at runtime with no factory for its class; a duplicate entry fails at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginVerificationCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginVerificationCodeActivitySubcomponent.Factory builder);

  /**
   * Scoped per subcomponent, and so per injected activity.
   */
  @ActivityScoped
  @Subcomponent
  public interface LoginVerificationCodeActivitySubcomponent extends AndroidInjector<LoginVerificationCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginVerificationCodeActivity> {}
  }
}
