/*
 * Gives Dagger Android a factory for CommunityProfileActivity injection, stored in the injector
 * map under that class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityProfile.CommunityProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityProfileActivity.CommunityProfileActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityProfileActivity {
  /**
   * Declaration-only module, so no instance is needed.
   */
  private ActivityBindingModule_CommunityProfileActivity() {}

  /**
   * Another module binding the same class key would make the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityProfileActivitySubcomponent.Factory builder);

  /**
   * Each injection gets its own subcomponent and so its own scoped objects.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityProfileActivitySubcomponent extends AndroidInjector<CommunityProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityProfileActivity> {}
  }
}
