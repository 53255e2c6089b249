/*
 * Returns device, app, screen and network values as strings, ints and flags for report parameters.
 * A lazily created shared instance comes from getDefaultInstance, and the class keeps no other
 * state, so each call reads fresh values from Android services, Build fields or the context.
 * isWifi and getNetworkState share getActiveNetworkInfo and turn its null into false or "NONE".
 * getLocalIpAddress builds on isWifi.
 */
package com.dravetra.tantan.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Reads the device, app and network details that go into a report.
 */
public class DeviceInfoUtil {
    private static DeviceInfoUtil defaultInstance;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized DeviceInfoUtil getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new DeviceInfoUtil();
        }
        return defaultInstance;
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Milliseconds since the epoch.
     */
    public String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, an empty version is returned instead of an
            // exception.
            return "";
        }
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public int getDisplayWidth(DisplayMetrics displayMetrics) {
        return displayMetrics.widthPixels;
    }

    public int getDisplayHeight(DisplayMetrics displayMetrics) {
        return displayMetrics.heightPixels;
    }

    public boolean isWifi(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // True only for an active network of Wi-Fi type; unlike getNetworkState, the connected
        // state is not checked here.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * The Wi-Fi address when on Wi-Fi, else the first non-loopback IPv4 address of any interface,
     * else "".
     */
    public String getLocalIpAddress(Context context) {
        if (isWifi(context)) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // getIpAddress packs the IPv4 address low byte first, so printing starts from the
            // lowest byte. Example: 0x0101A8C0 prints as 192.168.1.1.
            int ip = wifiManager.getConnectionInfo().getIpAddress();
            return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Four address bytes mean IPv4, so IPv6 addresses are passed over.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getScreenOriental(Context context) {
        // Any orientation other than landscape, including an undefined one, is reported as
        // portrait.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "UNKNOWN" for another mobile type, or "NONE" when offline.
     */
    public String getNetworkState(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // A missing connectivity service, no active network and a network that is not connected
        // all count as offline.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "NONE";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connected network that is not Wi-Fi is classified by its mobile subtype; subtypes
        // not listed give UNKNOWN.
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "UNKNOWN";
        }
    }

    private NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is unavailable or no network is active.
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }
}
