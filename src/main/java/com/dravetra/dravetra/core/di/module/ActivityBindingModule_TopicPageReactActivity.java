/*
 * Registers TopicPageReactActivity for dagger.android injection. The factory found under its class
 * key creates a fresh subcomponent around each injected instance, and that subcomponent supplies
 * the activity's @Inject fields from the parent graph plus its own scoped bindings.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.topic.TopicPageReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under TopicPageReactActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_TopicPageReactActivity.TopicPageReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_TopicPageReactActivity {
  private ActivityBindingModule_TopicPageReactActivity() {}

  /**
   * The map key is matched against the instance's exact class; a subclass needs its own entry. A
   * repeated key is a compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(TopicPageReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopicPageReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface TopicPageReactActivitySubcomponent extends AndroidInjector<TopicPageReactActivity> {
    /**
     * create(activity) binds the activity into the new subcomponent before injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TopicPageReactActivity> {}
  }
}
