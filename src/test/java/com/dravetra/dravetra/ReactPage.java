package com.dravetra.dravetra;

import android.app.Activity;

import com.dravetra.dravetra.core.rnmodule.ReactHandlerNativeEventModule;
import com.dravetra.dravetra.core.rnpackage.MyReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * Test helper: a React page's call to its screen's handler module (core/rnmodule), made as the page
 * makes it, through the module MyReactPackage registers, with the page's screen in front.
 */
public final class ReactPage {

    private ReactPage() {
    }

    public static void call(Activity screen, String module, String method, ReadableMap params, Callback callback) {
        ReactApplicationContext context = new ReactApplicationContext(screen);
        context.onHostResume(screen);
        for (NativeModule registered : new MyReactPackage().createNativeModules(context)) {
            if (registered instanceof ReactHandlerNativeEventModule) {
                ((ReactHandlerNativeEventModule) registered).callHandler(module, method, params, callback);
            }
        }
    }

    public static void call(Activity screen, String module, String method, ReadableMap params) {
        call(screen, module, method, params, null);
    }
}
