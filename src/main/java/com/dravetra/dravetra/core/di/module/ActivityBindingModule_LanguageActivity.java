/*
 * Sets up dagger-android injection for LanguageActivity through a dedicated subcomponent whose
 * factory is contributed to the class-keyed injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.language.LanguageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under LanguageActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_LanguageActivity.LanguageActivitySubcomponent.class)
public abstract class ActivityBindingModule_LanguageActivity {
  private ActivityBindingModule_LanguageActivity() {}

  /**
   * A duplicate LanguageActivity key in the same component's map makes Dagger fail at compile
   * time.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguageActivitySubcomponent.Factory builder);

  /**
   * Activity-scoped bindings are created once per subcomponent, and one subcomponent is built per
   * injected activity.
   */
  @ActivityScoped
  @Subcomponent
  public interface LanguageActivitySubcomponent extends AndroidInjector<LanguageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageActivity> {}
  }
}
