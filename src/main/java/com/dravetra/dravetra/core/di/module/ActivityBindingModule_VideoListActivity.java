/*
 * Links VideoListActivity to a per-instance Dagger subcomponent through the injector map. A class
 * lookup returns this factory, which creates the subcomponent bound to the activity and injects
 * it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.videolist.VideoListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under VideoListActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.class)
public abstract class ActivityBindingModule_VideoListActivity {
  /**
   * The constructor is private because Dagger never instantiates a module whose only binding is
   * abstract.
   */
  private ActivityBindingModule_VideoListActivity() {}

  /**
   * The key must equal the activity's runtime class for the lookup to succeed. A duplicate
   * ClassKey anywhere in the same map fails compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoListActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface VideoListActivitySubcomponent extends AndroidInjector<VideoListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoListActivity> {}
  }
}
