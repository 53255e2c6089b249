package com.dravetra.dravetra;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' advertising id, which the device gives and Robolectric has
 * not (the library's client throws without Play services): the id is the device's ANDROID_ID (as
 * AppRun gives it), ad tracking not limited. Named in robolectric.properties.
 */
@Implements(value = AdvertisingIdClient.class, isInAndroidSdk = false)
public class ShadowAdvertisingIdClient {

    @Implementation
    protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient.Info(
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), false);
    }
}
