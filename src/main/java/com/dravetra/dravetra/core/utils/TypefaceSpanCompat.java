package com.dravetra.dravetra.core.utils;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

import androidx.annotation.RequiresApi;

/**
 * Same as TypefaceSpanFactory.create: a TypefaceSpan for a Typeface (API 28 and later).
 */
public class TypefaceSpanCompat {

    @RequiresApi(28)
    public static TypefaceSpan create(Typeface typeface) {
        return TypefaceSpanFactory.create(typeface);
    }
}
