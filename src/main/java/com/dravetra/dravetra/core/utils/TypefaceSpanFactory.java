package com.dravetra.dravetra.core.utils;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

import androidx.annotation.RequiresApi;

/**
 * A span that draws its text in the given typeface (API 28 and later, where TypefaceSpan takes a
 * Typeface; callers check the level first).
 */
public class TypefaceSpanFactory {

    @RequiresApi(28)
    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    @RequiresApi(28)
    public static TypefaceSpan createSpan(Typeface typeface) {
        return create(typeface);
    }
}
