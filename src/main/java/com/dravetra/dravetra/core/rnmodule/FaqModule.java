/*
 * Module for the FAQ React screen that adds no methods and only binds the activity through
 * BaseReactModule's constructor.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

public class FaqModule extends BaseReactModule {

    public FaqModule(Activity activity) {
        super(activity);
    }
}
