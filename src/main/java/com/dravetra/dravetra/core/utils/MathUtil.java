package com.dravetra.dravetra.core.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.TimeZone;

/**
 * Exact decimal arithmetic for sizes and prices: each operand goes through its decimal text, and
 * the result is rounded half-up to the given number of decimals.
 */
public class MathUtil {

    public static double multiply(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2)))
                .setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Exact product of v1 and v2 (no rounding). */
    public static double multiply(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double subtract(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2)))
                .setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * v1 / v2 rounded half-up to scale decimals. Division by zero throws ArithmeticException.
     */
    public static double divide(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * Whole number in the text (surrounding spaces allowed); 0 for null, empty or non-numeric
     * text, so a missing splash time counts as no countdown.
     */
    public static int stringToInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The device's time zone id, e.g. "Europe/Berlin". */
    public static String getCurrentTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
