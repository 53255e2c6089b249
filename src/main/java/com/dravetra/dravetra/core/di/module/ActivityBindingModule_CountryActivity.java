/*
 * Declares the ActivityScoped subcomponent that injects CountryActivity, one per activity
 * instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.country.CountryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CountryActivity.CountryActivitySubcomponent.class)
public abstract class ActivityBindingModule_CountryActivity {
    @ActivityScoped
    @Subcomponent
    public interface CountryActivitySubcomponent extends AndroidInjector<CountryActivity> {
        /**
         * This module declares the factory but does not bind it by class key.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CountryActivity> {}
    }
}
