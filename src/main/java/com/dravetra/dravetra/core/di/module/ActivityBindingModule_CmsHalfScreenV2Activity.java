/*
 * Registers the ActivityScoped subcomponent and generated factory used to inject
 * CMSHalfScreenV2Activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.support.CMSHalfScreenV2Activity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CmsHalfScreenV2Activity.CMSHalfScreenV2ActivitySubcomponent.class)
public abstract class ActivityBindingModule_CmsHalfScreenV2Activity {
    @ActivityScoped
    @Subcomponent
    public interface CMSHalfScreenV2ActivitySubcomponent extends AndroidInjector<CMSHalfScreenV2Activity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CMSHalfScreenV2Activity> {}
    }
}
