/*
 * Binds a subcomponent factory for CommunityMessageActivity, letting a dispatching injector create
 * one subcomponent per instance it injects.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.communityMessage.CommunityMessageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommunityMessageActivity.CommunityMessageActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommunityMessageActivity {
  /**
   * Private so nothing can construct this abstract module.
   */
  private ActivityBindingModule_CommunityMessageActivity() {}

  /**
   * No method body is needed: Dagger generates the binding and puts the factory in the map as is.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityMessageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityMessageActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface CommunityMessageActivitySubcomponent extends AndroidInjector<CommunityMessageActivity> {
    /**
     * create receives the instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityMessageActivity> {}
  }
}
