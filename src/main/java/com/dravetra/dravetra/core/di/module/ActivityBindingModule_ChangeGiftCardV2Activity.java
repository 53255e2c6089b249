/*
 * Registers the ActivityScoped subcomponent that injects ChangeGiftCardV2Activity, together with
 * the factory Dagger generates for it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardV2Activity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_ChangeGiftCardV2Activity.ChangeGiftCardV2ActivitySubcomponent.class)
public abstract class ActivityBindingModule_ChangeGiftCardV2Activity {
    @ActivityScoped
    @Subcomponent
    public interface ChangeGiftCardV2ActivitySubcomponent extends AndroidInjector<ChangeGiftCardV2Activity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeGiftCardV2Activity> {}
    }
}
