/*
 * Binds the injector factory for EditActivity into dagger-android's class-keyed map, backed by a
 * dedicated activity-scoped subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.profile.EditActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here exposes its Factory to the parent graph, which the binding
 * method below needs.
 */
@dagger.Module(subcomponents = ActivityBindingModule_EditActivity.EditActivitySubcomponent.class)
public abstract class ActivityBindingModule_EditActivity {
  private ActivityBindingModule_EditActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface EditActivitySubcomponent extends AndroidInjector<EditActivity> {
    /**
     * create takes the EditActivity instance and binds it inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditActivity> {}
  }
}
