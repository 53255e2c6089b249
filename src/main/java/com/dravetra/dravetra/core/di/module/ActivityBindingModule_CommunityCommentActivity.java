/*
 * Maps CommunityCommentActivity to a subcomponent factory so Dagger Android can inject it by class
 * lookup.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityCommentActivity.CommunityCommentActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityCommentActivity {
  /**
   * Dagger never instantiates a module that has only abstract members.
   */
  private ActivityBindingModule_CommunityCommentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CommunityCommentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityCommentActivitySubcomponent.Factory builder);

  /**
   * Each scoped binding gets one instance per subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityCommentActivitySubcomponent extends AndroidInjector<CommunityCommentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityCommentActivity> {}
  }
}
