/*
 * Registers an ActivityScoped subcomponent and its factory for injecting CheckOutSelfV2Activity,
 * one subcomponent per activity instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.checkout.CheckOutSelfV2Activity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CheckOutSelfV2Activity.CheckOutSelfV2ActivitySubcomponent.class)
public abstract class ActivityBindingModule_CheckOutSelfV2Activity {
    @ActivityScoped
    @Subcomponent
    public interface CheckOutSelfV2ActivitySubcomponent extends AndroidInjector<CheckOutSelfV2Activity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckOutSelfV2Activity> {}
    }
}
