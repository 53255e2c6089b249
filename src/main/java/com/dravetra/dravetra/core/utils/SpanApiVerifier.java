package com.dravetra.dravetra.core.utils;

import android.os.Build;

/**
 * Guards use of TypefaceSpan(Typeface), which exists from API 28 on.
 */
public class SpanApiVerifier {

    /** Throws when the running platform is older than API 28. */
    public static void verify() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            throw new UnsupportedOperationException("TypefaceSpan(Typeface) needs API 28");
        }
    }
}
