/*
 * Draws the center-cropped image through a rounded-rectangle path onto a pooled ARGB bitmap, using
 * the image as a shader. The four radii, converted to pixels once, also define identity: equals,
 * hashCode and the disk cache key all derive from them plus a fixed ID, so Glide reuses cached
 * results only for the same corners.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that center-crops the image to the target size and rounds each corner by
 * its own radius (dp).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.dravetra.dravetra.core.utils.GlideRoundTransform";

    private final float topLeft;
    private final float topRight;
    private final float bottomLeft;
    private final float bottomRight;

    public GlideRoundTransform(Context context, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Radii are stored in pixels; at density 3, 8 dp becomes 24 px, so the same dp values give
        // different keys on different densities.
        float density = context.getResources().getDisplayMetrics().density;
        this.topLeft = topLeft * density;
        this.topRight = topRight * density;
        this.bottomLeft = bottomLeft * density;
        this.bottomRight = bottomRight * density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Pixels outside the path are left undrawn, so the bitmap must keep alpha for the corners
        // to be see-through.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP tiling with a shader the same size as the output maps each source pixel to the
        // same output position.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // The eight values are x/y radius pairs in clockwise order from top-left: top-left,
        // top-right, bottom-right, bottom-left.
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        return other.topLeft == topLeft && other.topRight == topRight
                && other.bottomLeft == bottomLeft && other.bottomRight == bottomRight;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(topLeft) * 31 + Float.floatToIntBits(topRight) * 17
                + Float.floatToIntBits(bottomLeft) * 7 + Float.floatToIntBits(bottomRight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // 16 bytes: four floats of four bytes each, in the order topLeft, topRight, bottomLeft,
        // bottomRight.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(topLeft).putFloat(topRight)
                .putFloat(bottomLeft).putFloat(bottomRight).array());
    }
}
