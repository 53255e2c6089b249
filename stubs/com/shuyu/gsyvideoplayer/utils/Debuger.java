// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the library's error log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {

    private static final String LOG_TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfError(String error) {
        Log.e(LOG_TAG, error);
    }
}
