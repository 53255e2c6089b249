/*
 * Gives PreLoadService member injection in the same way as the activities: a per-instance
 * subcomponent whose factory is keyed by the service class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.service.PreLoadService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PreLoadService.PreLoadServiceSubcomponent.class)
public abstract class ActivityBindingModule_PreLoadService {
  private ActivityBindingModule_PreLoadService() {}

  /**
   * Keyed by PreLoadService.class, this entry routes injection of a PreLoadService instance to
   * this subcomponent's factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PreLoadService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreLoadServiceSubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PreLoadServiceSubcomponent extends AndroidInjector<PreLoadService> {
    /**
     * The factory takes the service instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreLoadService> {}
  }
}
