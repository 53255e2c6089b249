/*
 * Registers an ActivityScoped subcomponent and its factory for injecting CollectionNewActivity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.collectionnew.CollectionNewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CollectionNewActivity.CollectionNewActivitySubcomponent.class)
public abstract class ActivityBindingModule_CollectionNewActivity {
    @ActivityScoped
    @Subcomponent
    public interface CollectionNewActivitySubcomponent extends AndroidInjector<CollectionNewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CollectionNewActivity> {}
    }
}
