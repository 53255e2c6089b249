package com.dravetra.dravetra.core.utils;

/**
 * Called before a typeface span is built on API 28+. Typeface spans need no set-up there, so
 * both calls do nothing; they mark the places that depend on that API level.
 */
public class FontCompatHelper {

    public static void prepare() {
    }

    public static void ensureLoaded() {
    }
}
