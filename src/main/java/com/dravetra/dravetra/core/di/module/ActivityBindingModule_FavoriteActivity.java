/*
 * Registers CategoryActivity for dagger-android injection by declaring a subcomponent for it and
 * binding that subcomponent's factory under CategoryActivity's class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.category.CategoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent named here is the CategoryActivity one declared below, and its Factory is what
 * the binding method receives.
 */
@dagger.Module(subcomponents = ActivityBindingModule_FavoriteActivity.CategoryActivitySubcomponent.class)
public abstract class ActivityBindingModule_FavoriteActivity {
  private ActivityBindingModule_FavoriteActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CategoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {
    /**
     * create binds the CategoryActivity instance into the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryActivity> {}
  }
}
