/*
 * Binds the injector factory for CommunityArticleListActivity into Dagger Android's class-keyed
 * map; the module name and the bound class differ, and only the class key counts for lookup.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityArticlerListActivity.CommunityArticleListActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityArticlerListActivity {
  /**
   * Private and unused, so the module stays uninstantiable.
   */
  private ActivityBindingModule_CommunityArticlerListActivity() {}

  /**
   * Every injection request for that class runs through this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityArticleListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityArticleListActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CommunityArticleListActivitySubcomponent extends AndroidInjector<CommunityArticleListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityArticleListActivity> {}
  }
}
