/*
 * Registers CommunityPersonalHomeActivity with Dagger Android: the map entry keyed by that class
 * yields a factory, and each call to it builds a fresh activity-scoped subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityPersonalHomeActivity.CommunityPersonalHomeActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityPersonalHomeActivity {
  /**
   * Only the annotations are read; the module is never constructed.
   */
  private ActivityBindingModule_CommunityPersonalHomeActivity() {}

  /**
   * Dropping this entry makes injection of that class fail at runtime because no factory is found.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityPersonalHomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityPersonalHomeActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CommunityPersonalHomeActivitySubcomponent extends AndroidInjector<CommunityPersonalHomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityPersonalHomeActivity> {}
  }
}
