/*
 * Connects CommunityLikeActivity to Dagger Android by placing its subcomponent factory in the
 * class-keyed injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityLike.CommunityLikeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityLikeActivity.CommunityLikeActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityLikeActivity {
  /**
   * Dagger does not need an instance of this module.
   */
  private ActivityBindingModule_CommunityLikeActivity() {}

  /**
   * Lookup is by exact class name, so subclasses are not served by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityLikeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityLikeActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings are reused within one subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityLikeActivitySubcomponent extends AndroidInjector<CommunityLikeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityLikeActivity> {}
  }
}
