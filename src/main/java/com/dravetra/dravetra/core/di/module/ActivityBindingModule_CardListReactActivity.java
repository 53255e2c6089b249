/*
 * Lets Dagger Android inject CardListReactActivity by mapping its class to a subcomponent factory;
 * each create call yields a new subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.cardlist.CardListReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CardListReactActivity.CardListReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_CardListReactActivity {
  /**
   * Private so the module is never constructed; Dagger reads its annotations only.
   */
  private ActivityBindingModule_CardListReactActivity() {}

  /**
   * The class key must be unique across all installed modules, or Dagger reports a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(CardListReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardListReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CardListReactActivitySubcomponent extends AndroidInjector<CardListReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardListReactActivity> {}
  }
}
