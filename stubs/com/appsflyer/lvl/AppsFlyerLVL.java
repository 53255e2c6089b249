// Stand-in for AppsFlyer's licence-verification add-on com.appsflyer.lvl.AppsFlyerLVL (com.appsflyer:lvl,
// not served here). The AppsFlyer SDK calls it inside a catch-all, which on a device also covers the
// add-on being absent; a JVM needs the class to load the SDK's caller. No Google Play licensing
// service is reachable here, so each check reports a failure.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licensing service"));
    }
}
