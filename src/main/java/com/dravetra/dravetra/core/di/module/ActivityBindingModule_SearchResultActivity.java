/*
 * Connects SearchResultActivity to dagger-android. The class-keyed entry leads to a subcomponent
 * factory, and each subcomponent it builds injects one activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.searchresult.SearchResultActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under SearchResultActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_SearchResultActivity.SearchResultActivitySubcomponent.class)
public abstract class ActivityBindingModule_SearchResultActivity {
  private ActivityBindingModule_SearchResultActivity() {}

  /**
   * Because the map is keyed by class, SearchActivity and SearchResultActivity need separate
   * entries; reusing one key would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchResultActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface SearchResultActivitySubcomponent extends AndroidInjector<SearchResultActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchResultActivity> {}
  }
}
