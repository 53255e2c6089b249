/*
 * Lets a dispatching injector serve CommunityArticleDetailActivity: the factory bound below is
 * found by the instance's class name and creates a new subcomponent on each call.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityArticleDetailActivity.CommunityArticleDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityArticleDetailActivity {
  /**
   * Dagger reads this module statically, so it needs no instance.
   */
  private ActivityBindingModule_CommunityArticleDetailActivity() {}

  /**
   * Binding by interface means no provider code is written here.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityArticleDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityArticleDetailActivitySubcomponent.Factory builder);

  /**
   * Scoped objects are reused only inside this subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityArticleDetailActivitySubcomponent extends AndroidInjector<CommunityArticleDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityArticleDetailActivity> {}
  }
}
