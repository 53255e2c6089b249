/*
 * Keeps React Native screens running ahead of time. init starts one ReactRootView per module name
 * and stores it in a map keyed by that name. getRootView hands a cached view back, and
 * onDestroyOne and onDestroy detach views from their parents and unmount them. One instance,
 * created lazily through a holder class, owns the map. Lookups return nothing until init has run.
 */
package com.dravetra.dravetra.core.rnpreload;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.common.logging.FLog;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.ReactConstants;

import java.util.Map;
import java.util.WeakHashMap;

public class RNCacheViewManager {

    public static final int REQUEST_OVERLAY_PERMISSION_CODE = 1111;
    public static final String REDBOX_PERMISSION_MESSAGE = "Overlay permissions needs to be granted in order for react native apps to run in dev mode";

    /**
     * Created lazily by init and set back to null by onDestroy. As a WeakHashMap, an entry can
     * drop out once its key string is no longer referenced elsewhere.
     */
    public Map<String, ReactRootView> CACHE;

    private RNCacheViewManager() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE only on the first getInstance call, and class
     * initialisation makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final RNCacheViewManager INSTANCE = new RNCacheViewManager();
    }

    public static RNCacheViewManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns null both before init and for a name that was never preloaded, so callers must
     * handle null.
     */
    public ReactRootView getRootView(String moduleName) {
        if (CACHE == null) {
            return null;
        }

        return CACHE.get(moduleName);
    }

    public void init(Activity activity, ReactInstanceManager reactInstanceManager,
                     Bundle bundle, String... moduleNames) {
        // Without a manager no view can be started, so the call does nothing and CACHE is left as
        // it was.
        if (reactInstanceManager == null) {
            return;
        }

        if (CACHE == null) {
            CACHE = new WeakHashMap<>();
        }

        for (String moduleName : moduleNames) {
            ReactRootView reactRootView = new ReactRootView(activity);
            // Each view starts its app at once, with the shared bundle as initial props. A
            // repeated name replaces the view cached earlier.
            reactRootView.startReactApplication(reactInstanceManager, moduleName, bundle);
            CACHE.put(moduleName, reactRootView);

            FLog.i(ReactConstants.TAG, moduleName + " has preload");
        }
    }

    public void onDestroyOne(String moduleName) {
        try {
            ReactRootView rootView = CACHE.get(moduleName);
            if (rootView != null) {
                // A cached view may currently sit inside a screen's layout, so it is removed from
                // that parent before it is unmounted.
                ViewParent parent = rootView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(rootView);
                }

                rootView.unmountReactApplication();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unmounts every cached view, then clears the map and drops it, so a later init builds a new
     * one.
     */
    public void onDestroy() {
        try {
            for (Map.Entry<String, ReactRootView> entry : CACHE.entrySet()) {
                ReactRootView rootView = entry.getValue();
                ViewParent parent = rootView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(rootView);
                }

                rootView.unmountReactApplication();
            }

            CACHE.clear();
            CACHE = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
