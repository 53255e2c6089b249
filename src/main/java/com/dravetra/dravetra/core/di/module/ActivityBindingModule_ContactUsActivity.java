/*
 * Lets Dagger Android inject ContactUsActivity through a class-keyed factory that creates one
 * subcomponent per instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.support.ContactUsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContactUsActivity {
  /**
   * Dagger reads this module without creating it.
   */
  private ActivityBindingModule_ContactUsActivity() {}

  /**
   * The key must match the exact runtime class of the injected object.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactUsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactUsActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings live as long as the subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface ContactUsActivitySubcomponent extends AndroidInjector<ContactUsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactUsActivity> {}
  }
}
