/*
 * Registers a subcomponent factory for CommunityVoteListActivity under that class in the injector
 * map used by Dagger Android.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityVoteListActivity.CommunityVoteListActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityVoteListActivity {
  /**
   * No instance is ever made; only the annotations matter.
   */
  private ActivityBindingModule_CommunityVoteListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CommunityVoteListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityVoteListActivitySubcomponent.Factory builder);

  /**
   * The scope ends with the subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityVoteListActivitySubcomponent extends AndroidInjector<CommunityVoteListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityVoteListActivity> {}
  }
}
