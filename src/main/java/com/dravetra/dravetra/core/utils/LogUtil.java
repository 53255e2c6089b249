/*
 * Every message goes through android.util.Log under the given or default tag; i and log split long
 * text into chunks, while d and e write the whole text in one call.
 */
package com.dravetra.dravetra.core.utils;

import android.util.Log;

/**
 * Debug log under one tag. Messages longer than logcat's line limit are written in pieces.
 */
public class LogUtil {

    private static final String TAG = "dravetra";
    private static final int MAX_LENGTH = 3000;

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        String text = String.valueOf(msg);
        // A 7000-character message goes out as three lines of 3000, 3000 and 1000 characters; a
        // null message is logged as the text "null".
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.i(tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
        // The loop runs zero times for empty text, so this writes one empty line instead of
        // nothing.
        if (text.isEmpty()) {
            Log.i(tag, text);
        }
    }

    public static void log(String msg) {
        i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
