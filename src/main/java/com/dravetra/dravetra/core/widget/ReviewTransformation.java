/*
 * Glide transformation that copies the decoded image into a new ARGB_8888 bitmap. If the image
 * scaled to viewWidth would be at least viewHeight tall, it scales to that width and crops equal
 * bands from top and bottom so the result fills viewWidth by viewHeight. Equality, hash and disk
 * key all come from the two view dimensions, so cached results are shared only for the same target
 * size.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;

public class ReviewTransformation extends MyBitmapTransformation {
    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation";

    private int viewWidth;
    private int viewHeight;

    public ReviewTransformation(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ReviewTransformation) {
            ReviewTransformation other = (ReviewTransformation) o;
            return other.viewWidth == this.viewWidth
                    && other.viewHeight == this.viewHeight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 737513610 + viewWidth * 1000 + viewHeight * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Both dimensions go into the key, so results for different target sizes are cached on
        // disk separately.
        messageDigest.update((ID + ".1" + viewWidth + viewHeight).getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transformBitmap(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // Drawing into a fresh copy leaves toTransform unchanged; outWidth and outHeight are
        // ignored, and the size comes from the constructor values.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        Bitmap old = Bitmap.createBitmap(toTransform, 0, 0, width, height, new Matrix(), true);
        bitmapCanvas.drawBitmap(old, new Rect(0, 0, old.getWidth(), old.getHeight()), new Rect(0, 0, width, height), null);

        Matrix matrix = new Matrix();
        // step is the image height at viewWidth, rounded to two decimals: a 1000x2000 source with
        // a 500x600 view gives 2000*500/1000 = 1000.00, which is at least 600, so it crops;
        // otherwise the unscaled copy is returned.
        BigDecimal j = new BigDecimal(height).multiply(new BigDecimal(viewWidth));
        BigDecimal k = new BigDecimal(width);
        BigDecimal step = j.divide(k, 2, RoundingMode.HALF_UP);
        BigDecimal v = new BigDecimal(viewHeight);
        if (step.compareTo(v) >= 0) {
            BigDecimal scaleWidth = new BigDecimal(viewWidth);
            BigDecimal scale = scaleWidth.divide(k, 2, RoundingMode.HALF_UP);
            float scaleFloat = scale.floatValue();
            matrix.postScale(scaleFloat, scaleFloat);
            // offset is half the excess height in source pixels: (2000*0.5-600)/2/0.5 = 400, so
            // rows 400 to 1600 are kept and scaled by 0.5 to 500x600.
            float offset = (height * scaleFloat - viewHeight) / 2 / scaleFloat;
            try {
                bitmap = Bitmap.createBitmap(bitmap, 0, (int) Math.abs(offset), width, (int) (height - Math.abs(offset * 2)), matrix, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public String toString() {
        return "BlurTransformation(vw=" + viewWidth + ", vh=" + viewHeight + ")";
    }
}
