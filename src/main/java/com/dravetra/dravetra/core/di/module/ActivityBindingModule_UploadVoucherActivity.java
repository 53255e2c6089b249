/*
 * Gives UploadVoucherActivity its own injector subcomponent, reached through Dagger's Class-keyed
 * factory map. At injection time the factory is looked up by class, a subcomponent is built for
 * that instance, and its injected members are filled.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.upload.UploadVoucherActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under UploadVoucherActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_UploadVoucherActivity.UploadVoucherActivitySubcomponent.class)
public abstract class ActivityBindingModule_UploadVoucherActivity {
  private ActivityBindingModule_UploadVoucherActivity() {}

  /**
   * Dagger supplies the implementation. The key must match the concrete class being injected, and
   * the same key may appear only once in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(UploadVoucherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadVoucherActivitySubcomponent.Factory builder);

  /**
   * Bindings annotated with this scope are kept once per subcomponent, which means once per
   * injected activity.
   */
  @ActivityScoped
  @Subcomponent
  public interface UploadVoucherActivitySubcomponent extends AndroidInjector<UploadVoucherActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadVoucherActivity> {}
  }
}
