/*
 * Files the injector factory for CommunityFollowingActivity under its class, so each injected
 * instance gets its own new Dagger subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityFollowingActivity.CommunityFollowingActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityFollowingActivity {
  /**
   * Keeps the module declaration-only by disallowing instances.
   */
  private ActivityBindingModule_CommunityFollowingActivity() {}

  /**
   * Dagger supplies the factory argument from the subcomponent below.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityFollowingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityFollowingActivitySubcomponent.Factory builder);

  /**
   * Activity-scoped objects are cached per subcomponent, and therefore per injected instance.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityFollowingActivitySubcomponent extends AndroidInjector<CommunityFollowingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityFollowingActivity> {}
  }
}
