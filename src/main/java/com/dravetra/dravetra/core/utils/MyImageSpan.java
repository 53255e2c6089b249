/*
 * An ImageSpan built from a Bitmap that is centered vertically within its text line. getSize
 * widens the line's font metrics around the image height, and draw places the image in the middle
 * of the line's top-to-bottom range.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 用来设置图文混合的
 */
public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // The image is centered within the line. For example, with top 0, bottom 40 and image
        // bounds bottom 20, transY is (40 - 20) / 2 + 0 = 10.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmI = paint.getFontMetricsInt();
            int fontHeight = fmI.bottom - fmI.top;
            int halfDrHeight = (rect.bottom - rect.top) / 2;

            // The metrics extend a quarter of the font height above and below the image's
            // midpoint. For example, with font height 40 and image height 20, top is 10 + 10 = 20
            // and bottom is 10 - 10 = 0.
            int top = halfDrHeight + fontHeight / 4;
            int bottom = halfDrHeight - fontHeight / 4;

            fm.ascent = -top;
            fm.bottom = bottom;
            fm.top = -top;
            fm.descent = bottom;

        }
        // The right edge of the drawable's bounds is reported as the span's width.
        return rect.right;
    }
}
