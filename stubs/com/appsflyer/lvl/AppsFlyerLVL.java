// Stand-in for AppsFlyer's optional licence-verification library (com.appsflyer.lvl, not served here):
// the AppsFlyer SDK names it in a class the JVM's verifier loads; its check answers as a failure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification library not present"));
    }
}
