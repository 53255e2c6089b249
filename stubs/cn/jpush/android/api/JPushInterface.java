// Stand-in for JPush (cn.jpush.android.api, Jiguang's push SDK, not served here): holds only what the app
// calls. The device never registers with JPush here, so its registration id stays empty, as JPush's is
// before registering; nothing is sent.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPush";

    private static boolean sDebugMode;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        if (sDebugMode) {
            Log.d(TAG, "init: no push service here");
        }
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Reports that the user opened a pushed notification; whichPushSDK names the push channel. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        if (sDebugMode) {
            Log.d(TAG, "notification opened " + msgId + " (" + whichPushSDK + ")");
        }
    }
}
