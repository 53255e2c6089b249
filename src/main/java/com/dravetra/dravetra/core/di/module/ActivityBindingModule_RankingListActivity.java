/*
 * Registers RankingListActivity for dagger-android injection through a class-keyed factory and a
 * subcomponent made for each activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.rank.RankingListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under RankingListActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_RankingListActivity.RankingListActivitySubcomponent.class)
public abstract class ActivityBindingModule_RankingListActivity {
  private ActivityBindingModule_RankingListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RankingListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RankingListActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface RankingListActivitySubcomponent extends AndroidInjector<RankingListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RankingListActivity> {}
  }
}
