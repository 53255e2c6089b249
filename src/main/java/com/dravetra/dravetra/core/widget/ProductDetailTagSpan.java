/*
 * Draws a span of text as a tag: a rounded coloured background that is horizontally padded on both
 * sides, with the text drawn in its own colour on top. getSize reports the text width plus both
 * paddings, and draw builds a rectangle of that same width. draw restores the paint's original
 * colour afterwards so the surrounding text is unaffected.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class ProductDetailTagSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;

    private Context context;
    private int cornerRadius;
    private int verticalOffset;
    private int horizontalPadding;

    /**
     * Pixel limit on the space below the baseline (bottom - y); when a line exceeds it, the tag's
     * bottom edge is raised by this amount as well.
     */
    private float heightThreshold;


    public ProductDetailTagSpan(Context context, float heightThreshold) {

        this.context = context;
        backgroundColor = context.getResources().getColor(R.color.color26ED7702);
        textColor = context.getResources().getColor(R.color.colorA85E29);
        cornerRadius = DensityUtil.dip2px(context, 4);
        verticalOffset = 0;
        this.heightThreshold = heightThreshold;
        horizontalPadding = DensityUtil.dip2px(context, 4);

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        // The top is inset by 2dp and the bottom by 1dp; for example, with a threshold of 10 px
        // and 14 px below the baseline, the bottom edge ends at bottom - 10 - 1dp.
        RectF rect = bottom - y > heightThreshold
                ? new RectF(x, top + verticalOffset + DensityUtil.dip2px(context, 2), (int) paint.measureText(text, start, end) + x + horizontalPadding * 2, bottom - verticalOffset - heightThreshold - DensityUtil.dip2px(context, 1))
                : new RectF(x, top + verticalOffset + DensityUtil.dip2px(context, 2), (int) paint.measureText(text, start, end) + x + horizontalPadding * 2, bottom - verticalOffset - DensityUtil.dip2px(context, 1));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        // The text keeps its baseline y and is shifted right by one padding, so it is centred
        // horizontally in the background.
        canvas.drawText(text, start, end, x + horizontalPadding, y, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is truncated to an int here just as it is in draw, so the reserved space
        // matches the drawn background exactly.
        return (int) paint.measureText(text, start, end) + horizontalPadding * 2;
    }
}
