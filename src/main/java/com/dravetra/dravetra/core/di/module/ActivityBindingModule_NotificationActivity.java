/*
 * Makes NotificationActivity injectable by declaring a child component for it and exposing that
 * component's factory through the multibound injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.notification.NotificationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under NotificationActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.class)
public abstract class ActivityBindingModule_NotificationActivity {
  private ActivityBindingModule_NotificationActivity() {}

  /**
   * Dagger supplies the implementation of the factory interface as this entry's value; the
   * wildcard return type lets factories for different classes share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationActivity> {}
  }
}
