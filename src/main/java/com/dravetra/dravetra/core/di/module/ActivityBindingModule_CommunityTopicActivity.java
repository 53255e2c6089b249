/*
 * Maps CommunityTopicActivity to its subcomponent factory so a dispatching injector can inject
 * instances by class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityTopicActivity.CommunityTopicActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityTopicActivity {
  /**
   * Blocks instantiation of a module that Dagger reads only statically.
   */
  private ActivityBindingModule_CommunityTopicActivity() {}

  /**
   * The factory goes into the map unchanged, so no provider code is written.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityTopicActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityTopicActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings are shared only within one subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityTopicActivitySubcomponent extends AndroidInjector<CommunityTopicActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityTopicActivity> {}
  }
}
