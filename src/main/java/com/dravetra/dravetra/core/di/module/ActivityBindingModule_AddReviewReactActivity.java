/*
 * Declares an ActivityScoped subcomponent and its factory for injecting AddReviewReactActivity,
 * registered through the module's subcomponents attribute.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.addreview.AddReviewReactActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_AddReviewReactActivity.AddReviewReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_AddReviewReactActivity {
    @ActivityScoped
    @Subcomponent
    public interface AddReviewReactActivitySubcomponent extends AndroidInjector<AddReviewReactActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddReviewReactActivity> {}
    }
}
