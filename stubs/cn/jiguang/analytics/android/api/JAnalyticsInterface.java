// Stand-in for JAnalytics (cn.jiguang.analytics, Jiguang's analytics SDK, not served here): holds only what
// the app calls. Events are logged in debug mode, not sent; no crash handler is installed.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    private static final String TAG = "JAnalytics";

    private static boolean sDebugMode;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void initCrashHandler(Context context) {
    }

    public static void onEvent(Context context, Event event) {
        if (sDebugMode) {
            Log.d(TAG, "event " + event);
        }
    }
}
