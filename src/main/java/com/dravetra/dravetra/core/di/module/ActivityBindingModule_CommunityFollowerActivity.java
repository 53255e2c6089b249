/*
 * Declares how Dagger Android injects CommunityFollowerActivity: through a subcomponent whose
 * factory is keyed by that class in the dispatching map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityFollowerActivity.CommunityFollowerActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityFollowerActivity {
  /**
   * Unreachable constructor, so the module is never instantiated.
   */
  private ActivityBindingModule_CommunityFollowerActivity() {}

  /**
   * Map keys must be unique across installed modules, and a clash is reported when Dagger builds.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityFollowerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityFollowerActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings live as long as the subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityFollowerActivitySubcomponent extends AndroidInjector<CommunityFollowerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityFollowerActivity> {}
  }
}
