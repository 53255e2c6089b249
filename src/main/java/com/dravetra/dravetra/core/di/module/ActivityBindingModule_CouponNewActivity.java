/*
 * Registers an ActivityScoped subcomponent for CouponActivity, even though the module's name says
 * CouponNew.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.coupon.CouponActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBindingModule_CouponNewActivity.CouponActivitySubcomponent.class)
public abstract class ActivityBindingModule_CouponNewActivity {
    @ActivityScoped
    @Subcomponent
    public interface CouponActivitySubcomponent extends AndroidInjector<CouponActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CouponActivity> {}
    }
}
