/*
 * Declares the ActivityScoped subcomponent that injects CheckoutQuickAddCartActivity; the module's
 * subcomponents attribute attaches it to the installing component.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.checkout.CheckoutQuickAddCartActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CheckoutQuickAddCartActivity.CheckoutQuickAddCartActivitySubcomponent.class)
public abstract class ActivityBindingModule_CheckoutQuickAddCartActivity {
    @ActivityScoped
    @Subcomponent
    public interface CheckoutQuickAddCartActivitySubcomponent extends AndroidInjector<CheckoutQuickAddCartActivity> {
        /**
         * Dagger generates this factory; no method in this module binds it by class key.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckoutQuickAddCartActivity> {}
    }
}
