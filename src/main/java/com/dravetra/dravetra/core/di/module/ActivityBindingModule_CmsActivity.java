/*
 * Registers an ActivityScoped subcomponent and factory for injecting CMSActivity through
 * dagger.android.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.support.CMSActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CmsActivity.CMSActivitySubcomponent.class)
public abstract class ActivityBindingModule_CmsActivity {
    @ActivityScoped
    @Subcomponent
    public interface CMSActivitySubcomponent extends AndroidInjector<CMSActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CMSActivity> {}
    }
}
