package com.dravetra.dravetra.core.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules of the coupon popups: the event-key lists from translations, whether a user type counts
 * as a new customer, and the once-a-day limit on showing a popup again. Several names are aliases
 * that screens use for the same rule.
 */
public class DataUtil {

    /** A popup shown at a stored time may show again once more than this has passed (24 h). */
    static final long SHOW_INTERVAL = 24 * 60 * 60 * 1000L;

    /**
     * Splits a comma-separated list of event keys, trimming each and dropping empty ones.
     * Null or empty text gives an empty list.
     */
    public static List<String> stringToList(String text) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String item : text.split(",")) {
            String key = item.trim();
            if (!key.isEmpty()) {
                list.add(key);
            }
        }
        return list;
    }

    public static List<String> toStringList(String text) {
        return stringToList(text);
    }

    public static List<String> parseEventList(String text) {
        return stringToList(text);
    }

    /** The user type the server gives a new customer is "new" (any case). */
    public static boolean isNewCustomer(String userType) {
        return "new".equalsIgnoreCase(userType);
    }

    public static boolean isNewUser(String userType) {
        return isNewCustomer(userType);
    }

    public static boolean isNewCustomerType(String userType) {
        return isNewCustomer(userType);
    }

    /**
     * True when more than 24 hours have passed since savedTime (ms); exactly 24 hours is not
     * enough. A time never saved (0) counts as long past.
     */
    public static boolean isIntervalElapsed(long savedTime) {
        return System.currentTimeMillis() - savedTime > SHOW_INTERVAL;
    }

    public static boolean isTimeExpired(long savedTime) {
        return isIntervalElapsed(savedTime);
    }

    public static boolean canShowAgain(long savedTime) {
        return isIntervalElapsed(savedTime);
    }

    public static boolean canShowPopup(long savedTime) {
        return isIntervalElapsed(savedTime);
    }

    public static boolean checkShowPopup(long savedTime) {
        return isIntervalElapsed(savedTime);
    }

    public static boolean isCacheExpired(long savedTime) {
        return isIntervalElapsed(savedTime);
    }

    public static boolean isCacheValid(long savedTime) {
        return isIntervalElapsed(savedTime);
    }
}
