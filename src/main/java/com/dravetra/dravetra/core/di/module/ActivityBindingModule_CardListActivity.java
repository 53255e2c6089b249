/*
 * Binds the CardListActivity injector factory into the class-keyed map that a dispatching injector
 * consults when an instance requests injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CardListActivity.CardListActivitySubcomponent.class)
public abstract class ActivityBindingModule_CardListActivity {
  /**
   * Blocks instantiation; only the annotations matter to Dagger.
   */
  private ActivityBindingModule_CardListActivity() {}

  /**
   * No body is needed because Dagger uses the generated factory as the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(CardListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardListActivitySubcomponent.Factory builder);

  /**
   * Objects in this scope live as long as one subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CardListActivitySubcomponent extends AndroidInjector<CardListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardListActivity> {}
  }
}
