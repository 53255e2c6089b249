// Stand-in for AgentWeb (com.just.agentweb, not served here): getCachePath gives the directory for the WebView's
// databases and geolocation data ("agentweb-cache" in the app's cache directory, made if missing).
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public final class AgentWebConfig {

    private static final String AGENTWEB_CACHE_DIR = "agentweb-cache";

    private AgentWebConfig() {
    }

    public static String getCachePath(Context context) {
        File dir = new File(context.getCacheDir(), AGENTWEB_CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
