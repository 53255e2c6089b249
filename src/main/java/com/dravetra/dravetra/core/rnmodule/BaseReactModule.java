package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.facebook.react.bridge.ReadableMap;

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

    /**
     * Opens the page's "url" through ARouterWithActionUtil; a screen that must not leave its page
     * overrides this (ShopQuickAddCartModule).
     */
    public void openUrl(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        ARouterWithActionUtil.openUrl(activity, params.getString("url"));
    }
}
