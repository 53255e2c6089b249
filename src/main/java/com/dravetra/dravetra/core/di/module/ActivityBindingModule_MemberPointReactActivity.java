/*
 * Wires MemberPointReactActivity into Android member injection through a subcomponent per activity
 * instance, reached by its factory in the class-keyed map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of any component that installs this module, so it
 * can use the parent's bindings.
 */
@dagger.Module(subcomponents = ActivityBindingModule_MemberPointReactActivity.MemberPointReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_MemberPointReactActivity {
  private ActivityBindingModule_MemberPointReactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MemberPointReactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MemberPointReactActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface MemberPointReactActivitySubcomponent extends AndroidInjector<MemberPointReactActivity> {
    /**
     * create receives the activity and builds a fresh subcomponent, whose inject call fills the
     * activity's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemberPointReactActivity> {}
  }
}
