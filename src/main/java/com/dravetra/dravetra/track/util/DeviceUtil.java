/*
 * Reads device and app details from Android's package manager, telephony, settings, locale and
 * window services, and returns them as strings or pixel counts. One shared instance serves every
 * caller, and each method queries the system again on every call.
 */
package com.dravetra.dravetra.track.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

public class DeviceUtil {

    /**
     * Created on the first getInstance call and kept for later calls.
     */
    private static DeviceUtil instance;

    public static DeviceUtil getInstance() {
        if (instance == null) {
            instance = new DeviceUtil();
        }
        return instance;
    }

    /**
     * 获取应用名
     */
    public String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Concatenating with an empty string turns the CharSequence label into a String; any
            // failure yields an empty name.
            return "" + applicationInfo.loadLabel(context.getPackageManager());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取应用版本号
     */
    public String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Stays null, and is returned as null, when the package lookup fails.
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取运营商
     */
    public String getSimOperatorName2(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure, such as a missing service, becomes an empty string.
            return telephonyManager.getSimOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取设备品牌
     */
    public String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取android _id
     */
    public String getAndroidId(Context context) {
        // Looks up the ANDROID_ID setting through the content resolver.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取设备型号
     */
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取语言
     */
    public String getLocale() {
        // Takes the first preferred locale and joins language and country, so en and US give
        // en-US; an empty country leaves a trailing hyphen.
        Locale locale = LocaleList.getDefault().get(0);
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context context) {
        // Fills metrics from the default display through the application context and returns the
        // height in pixels; getScreenWidth repeats these steps for the width.
        WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
