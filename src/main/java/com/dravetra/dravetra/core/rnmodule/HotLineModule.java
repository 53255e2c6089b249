/*
 * Passes its activity to BaseReactModule and declares no bridge handlers of its own.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

public class HotLineModule extends BaseReactModule {
    public HotLineModule(Activity activity) {
        super(activity);
    }
}
