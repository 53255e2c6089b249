/*
 * Declares no bridge methods of its own; it only passes its activity to BaseReactModule.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

public class CommonModule extends BaseReactModule {

    public CommonModule(Activity activity) {
        super(activity);
    }
}
