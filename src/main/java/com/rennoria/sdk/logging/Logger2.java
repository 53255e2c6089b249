package com.rennoria.sdk.logging;

import android.util.Log;

/**
 * The agent's logger over android.util.Log. debug takes a String.format pattern and its
 * arguments.
 */
public class Logger2 {

    private final String mTag;

    public Logger2(String tag) {
        mTag = tag;
    }

    public void debug(String format, Object... args) {
        Log.d(mTag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public void warn(String message) {
        Log.w(mTag, message);
    }

    public void error(String message, Throwable throwable) {
        Log.e(mTag, message, throwable);
    }
}
