/*
 * Declares an ActivityScoped subcomponent for CheckOutSelfActivity, which the subcomponents
 * attribute attaches to any component that installs this module.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.checkout.CheckOutSelfActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CheckOutSelfActivity.CheckOutSelfActivitySubcomponent.class)
public abstract class ActivityBindingModule_CheckOutSelfActivity {
    @ActivityScoped
    @Subcomponent
    public interface CheckOutSelfActivitySubcomponent extends AndroidInjector<CheckOutSelfActivity> {
        /**
         * The factory is declared here, but nothing in this module binds it into a map.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckOutSelfActivity> {}
    }
}
