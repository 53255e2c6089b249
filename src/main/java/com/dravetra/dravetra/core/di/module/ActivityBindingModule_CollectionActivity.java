/*
 * Declares an ActivityScoped subcomponent that injects CollectionActivity, attached by the
 * subcomponents attribute.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.collection.CollectionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CollectionActivity.CollectionActivitySubcomponent.class)
public abstract class ActivityBindingModule_CollectionActivity {
    @ActivityScoped
    @Subcomponent
    public interface CollectionActivitySubcomponent extends AndroidInjector<CollectionActivity> {
        /**
         * No method in this module binds this factory into the injector map.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CollectionActivity> {}
    }
}
