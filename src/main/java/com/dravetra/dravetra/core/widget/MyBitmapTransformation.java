/*
 * Adapts Glide's Transformation contract so subclasses work on plain bitmaps. transform checks the
 * requested size and turns SIZE_ORIGINAL into the source bitmap's width or height. It then hands
 * the bitmap and Glide's shared bitmap pool to transformBitmap and wraps any new bitmap in a
 * pooled resource, so subclasses never deal with resources themselves.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

/**
 * Base of the app's Glide bitmap transformations: subclasses turn the loaded bitmap into the one
 * shown (transformBitmap) and give equals, hashCode and updateDiskCacheKey. A target size of
 * SIZE_ORIGINAL stands for the bitmap's own size.
 */
public abstract class MyBitmapTransformation implements Transformation<Bitmap> {

    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource,
                                            int outWidth, int outHeight) {
        // Util.isValidDimensions accepts positive sizes or SIZE_ORIGINAL; anything else, such as 0
        // or -5, is rejected before any bitmap work starts.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Example: a 600x400 bitmap requested at SIZE_ORIGINAL by 200 gets a 600x200 target.
        int targetWidth = outWidth == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        // Subclasses receive the application context and the pool, from which they may take
        // bitmaps for their output.
        Bitmap transformed = transformBitmap(context.getApplicationContext(), bitmapPool, toTransform, targetWidth, targetHeight);
        // If the subclass returned its input unchanged, the original resource is handed back as
        // is, so no second resource is made around the same bitmap.
        if (toTransform.equals(transformed)) {
            return resource;
        }
        // A new bitmap is wrapped in a BitmapResource tied to the pool, so it goes back there when
        // Glide releases it.
        return BitmapResource.obtain(transformed, bitmapPool);
    }

    /**
     * Both sizes arrive already resolved from SIZE_ORIGINAL; returning toTransform itself means no
     * change.
     */
    protected abstract Bitmap transformBitmap(@NonNull Context context, @NonNull BitmapPool pool,
                                              @NonNull Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();
}
