/*
 * Wires CommunityVoteDetailActivity into the Dagger Android map, pairing the class with a factory
 * that builds a new subcomponent on each injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityVoteDetailActivity.CommunityVoteDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityVoteDetailActivity {
  /**
   * Keeps this abstract module from being instantiated.
   */
  private ActivityBindingModule_CommunityVoteDetailActivity() {}

  /**
   * Injection of that class fails at runtime if no such entry exists.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityVoteDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityVoteDetailActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings are cached per subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityVoteDetailActivitySubcomponent extends AndroidInjector<CommunityVoteDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityVoteDetailActivity> {}
  }
}
