/*
 * Declares, through the subcomponents attribute, an ActivityScoped subcomponent and factory for
 * ChangeGiftCardActivity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_ChangeGiftCardActivity.ChangeGiftCardActivitySubcomponent.class)
public abstract class ActivityBindingModule_ChangeGiftCardActivity {
    @ActivityScoped
    @Subcomponent
    public interface ChangeGiftCardActivitySubcomponent extends AndroidInjector<ChangeGiftCardActivity> {
        /**
         * Dagger generates the factory, but this module does not bind it into the injector map.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeGiftCardActivity> {}
    }
}
