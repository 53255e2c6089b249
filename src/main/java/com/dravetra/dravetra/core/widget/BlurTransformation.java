/*
 * A Glide bitmap transformation that turns an image into a blurred, screen-shaped background.
 * transformBitmap flips the source vertically, scales and crops it toward the screen's aspect
 * ratio, and draws it shrunk by the sampling factor into a pooled bitmap. That bitmap is blurred
 * with RenderScript, falling back to FastBlur if RenderScript throws. The output size comes from
 * the screen size, not from outWidth and outHeight. equals, hashCode and the disk cache key are
 * built from radius and sampling only.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.FastBlur;
import com.dravetra.dravetra.core.utils.RSBlur;

import java.security.MessageDigest;

public class BlurTransformation extends MyBitmapTransformation {

    private static final int VERSION = 1;
    private static final String ID =
            "jp.wasabeef.glide.transformations.BlurTransformation." + VERSION;

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius) {
        // The default sampling of 2 halves both output dimensions.
        this(radius, 2);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transformBitmap(Context context, BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {

        // 原始图片尺寸
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int screenWidth = DensityUtil.getScreenWidth(context);
        int screenHeight = DensityUtil.getScreenHeight(context);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 将图片上下翻转
        Matrix matrix = new Matrix();
        // Mirroring horizontally and then rotating 180 degrees mirrors both axes and undoes the
        // horizontal one, which leaves a vertical flip.
        matrix.postScale(-1, 1); // 镜像水平翻转
        matrix.postRotate(180);
        Bitmap flipped = Bitmap.createBitmap(toTransform, 0, 0, width, height, matrix, true);
        Rect src = new Rect(0, 0, flipped.getWidth(), flipped.getHeight());
        Rect dst = new Rect(0, 0, width, height);
        Bitmap clipped = null;
        canvas.drawBitmap(flipped, src, dst, null);

        // 按屏幕比例裁剪
        float clipWidth = 0;
        float clipHeight = 0;
        Matrix matrix1 = new Matrix();
        // Example: a 1000x1000 image on a 1080x2160 screen has ratio 1 against 0.5, so the else
        // branch runs. The scale is 2160/1000 = 2.16 and clipWidth is (2160-1080)/2/2.16 = 250.
        // The crop of 500x1000 then scales to 1080x2160.
        if (((float) width / height) <= ((float) screenWidth / screenHeight)) {
            //按宽缩放
            float scale = (float) screenWidth / width;
            matrix1.postScale(scale / 1.0f, scale / 1.0f);
            clipHeight = ((height * scale) - screenHeight) / 2.0f / scale;
        } else {
            //按高缩放
            float scale = (float) screenHeight / height;
            matrix1.postScale(scale / 1.0f, scale / 1.0f);
            clipWidth = ((width * scale) - screenWidth) / 2.0f / scale;
        }
        // If createBitmap throws, clipped keeps the full flipped bitmap.
        if (width - clipWidth > 0 && height - clipHeight > 0) {
            clipped = bitmap;
            try {
                clipped = Bitmap.createBitmap(bitmap, 0, 0, (int) Math.abs(width - clipWidth * 2), (int) Math.abs(height - clipHeight * 2), matrix1, false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The output is screen size divided by sampling; for example, 1080x2160 with sampling 2
        // gives 540x1080. The canvas scale of 1/sampling below fits the screen-sized crop into it.
        Bitmap out = bitmapPool.get(
                screenWidth / sampling, screenHeight / sampling, Bitmap.Config.ARGB_8888);
        copyDensity(clipped, out);

        canvas = new Canvas(out);
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(clipped, 0, 0, paint);

        try {
            // RenderScript is tried first; an RSRuntimeException sends the same downscaled bitmap
            // to FastBlur instead.
            return RSBlur.blur(context, out, radius);
        } catch (RSRuntimeException e) {
            return FastBlur.blur(out, radius, true);
        }
    }

    void copyDensity(Bitmap original, Bitmap canvasBitmap) {
        canvasBitmap.setDensity(original.getDensity());
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Depends only on radius and sampling, like equals, so equal transformations hash alike.
        // For example, radius 25 and sampling 2 give 737513610+25000+20.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // ID, then radius, then sampling, are concatenated into one string and fed to the digest,
        // encoded with Key.CHARSET.
        messageDigest.update((ID + radius + sampling).getBytes(Key.CHARSET));
    }
}
