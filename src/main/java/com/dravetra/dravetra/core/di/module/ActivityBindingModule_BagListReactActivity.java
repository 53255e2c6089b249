/*
 * Registers an ActivityScoped subcomponent that can inject BagListReactActivity, so the bindings
 * it scopes are shared within one activity instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.bag.BagListReactActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_BagListReactActivity.BagListReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_BagListReactActivity {
    @ActivityScoped
    @Subcomponent
    public interface BagListReactActivitySubcomponent extends AndroidInjector<BagListReactActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BagListReactActivity> {}
    }
}
