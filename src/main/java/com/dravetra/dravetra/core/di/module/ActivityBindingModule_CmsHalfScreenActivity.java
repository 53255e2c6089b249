/*
 * Declares an ActivityScoped subcomponent for CMSHalfScreenActivity, attached through the module's
 * subcomponents attribute.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.support.CMSHalfScreenActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CmsHalfScreenActivity.CMSHalfScreenActivitySubcomponent.class)
public abstract class ActivityBindingModule_CmsHalfScreenActivity {
    @ActivityScoped
    @Subcomponent
    public interface CMSHalfScreenActivitySubcomponent extends AndroidInjector<CMSHalfScreenActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CMSHalfScreenActivity> {}
    }
}
