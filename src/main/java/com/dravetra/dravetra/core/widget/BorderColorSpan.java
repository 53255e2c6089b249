/*
 * A text span that draws its characters inside a rectangular outline in one color, with 4dp of
 * padding on each side. getSize adds that padding to the measured width, and draw uses the same
 * width, so the outline fills exactly the space the span reserves.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.dravetra.dravetra.core.utils.DensityUtil;

/**
 * 矩形边框SPAN
 */
public class BorderColorSpan extends ReplacementSpan {
    private int color;
    private float radius;
    private int padding;

    public BorderColorSpan(Context context, float radius, int colorId) {
        // The color is resolved once from the resource id, when the span is constructed.
        this.color = context.getResources().getColor(colorId);
        this.radius = radius;
        this.padding = DensityUtil.dip2px(context, 4);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end) + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int color1 = paint.getColor();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);

        RectF r = null;
        // radius is used only here, to raise the rectangle's bottom; drawRect draws square
        // corners. Example: bottom-y of 12 and radius 8 put the bottom at bottom-8.
        if (bottom - y > radius) {
            r = new RectF(x, top, (int) (paint.measureText(text, start, end)) + x + padding * 2, bottom - radius);
        } else {
            r = new RectF(x, top, (int) (paint.measureText(text, start, end)) + x + padding * 2, bottom);
        }
        canvas.drawRect(r, paint);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The paint is shared with the rest of the line, so the caller's color is restored.
        paint.setColor(color1);
    }
}
