/*
 * Provides the injector factory for CommunityTopicDetailActivity under its own key, separate from
 * CommunityTopicActivity, so each class gets its own Dagger subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityTopicDetailActivity.CommunityTopicDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityTopicDetailActivity {
  /**
   * Never constructed; Dagger uses the declarations only.
   */
  private ActivityBindingModule_CommunityTopicDetailActivity() {}

  /**
   * Matching is by exact class, so this entry does not serve CommunityTopicActivity or any
   * subclass.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityTopicDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityTopicDetailActivitySubcomponent.Factory builder);

  /**
   * There is one scoped instance per subcomponent, that is, per injected object.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityTopicDetailActivitySubcomponent extends AndroidInjector<CommunityTopicDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityTopicDetailActivity> {}
  }
}
