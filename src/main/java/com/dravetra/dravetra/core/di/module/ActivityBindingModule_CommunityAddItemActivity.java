/*
 * Gives CommunityAddItemActivity its own Dagger subcomponent and files that subcomponent's factory
 * under the class in the injector map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityAddItemActivity.CommunityAddItemActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityAddItemActivity {
  /**
   * Blocks instances; the module is only a set of declarations.
   */
  private ActivityBindingModule_CommunityAddItemActivity() {}

  /**
   * A duplicate class key in any other installed module is a Dagger build error.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityAddItemActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityAddItemActivitySubcomponent.Factory builder);

  /**
   * The scope lasts for one subcomponent.
   */
  @ActivityScoped
  @Subcomponent
  public interface CommunityAddItemActivitySubcomponent extends AndroidInjector<CommunityAddItemActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityAddItemActivity> {}
  }
}
