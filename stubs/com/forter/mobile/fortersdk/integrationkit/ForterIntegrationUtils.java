// Stand-in for the Forter SDK's ForterIntegrationUtils (com.forter.mobile, not served here): getDeviceUID
// is the device UID lookup that the app passes to its order calls as the Forter token id; here it is the
// device's ANDROID_ID.
package com.forter.mobile.fortersdk.integrationkit;

import android.content.Context;
import android.provider.Settings;

public final class ForterIntegrationUtils {

    private ForterIntegrationUtils() {
    }

    /** The device's unique id. */
    public static String getDeviceUID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
