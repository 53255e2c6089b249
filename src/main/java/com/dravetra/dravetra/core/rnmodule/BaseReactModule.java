package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Base of the per-screen handler modules. A module holds its screen's activity weakly, so a
 * handler arriving after the screen is gone finds null in activityRef and does nothing.
 */
public class BaseReactModule {

    protected final WeakReference<Activity> activityRef;

    public BaseReactModule(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
