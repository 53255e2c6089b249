/*
 * Connects MyPointActivity to the dependency graph by declaring its own subcomponent and keying
 * that subcomponent's factory by the activity class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.points.MyPointActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_MyPointActivity.MyPointActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyPointActivity {
  private ActivityBindingModule_MyPointActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyPointActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPointActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface MyPointActivitySubcomponent extends AndroidInjector<MyPointActivity> {
    /**
     * The create method receives the MyPointActivity being injected, so the instance itself is
     * available as a binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPointActivity> {}
  }
}
