/*
 * A span that replaces its text range with the same text drawn over a rounded rectangle. The
 * rectangle is widened by padding on both sides and uses the resource colors read at construction.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class CornerBackgroundColorSpan extends ReplacementSpan {
    private int backgroundColor;
    private int textColor;
    private int cornerRadius;
    private int verticalOffset;
    private int horizontalPadding;
    private float bottomOffset;


    public CornerBackgroundColorSpan(Context context, float bottomOffset) {
        backgroundColor = context.getResources().getColor(R.color.color77C728);
        textColor= context.getResources().getColor(R.color.colorWhite);
        cornerRadius = DensityUtil.dip2px(context, 4);
        verticalOffset = 0;
        this.bottomOffset = bottomOffset;
        horizontalPadding = DensityUtil.dip2px(context, 4);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its color is saved here and restored
        // after drawing.
        int color = paint.getColor();
        paint.setColor(backgroundColor);

        RectF rect;
        // The box bottom is raised by bottomOffset only when the space below the baseline is
        // larger than the offset. With bottom − y = 10 and an offset of 6, the box ends 6 px
        // higher. With 5, it reaches the line bottom.
        if (bottom-y>bottomOffset){
            rect = new RectF(x, top + verticalOffset, x +  (int) paint.measureText(text, start, end)+2*horizontalPadding, bottom - verticalOffset-bottomOffset);
        }else{
            rect = new RectF(x, top + verticalOffset, x +  (int) paint.measureText(text, start, end)+2*horizontalPadding, bottom - verticalOffset);
        }

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // The text is drawn at the baseline, shifted right by the padding so it sits centred in
        // the box.
        canvas.drawText(text, start, end, x+horizontalPadding, y, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the measured text plus padding on each side, matching the drawn box. With
        // 60 px of text and 4 dp at density 2, that is 60 + 16 = 76. fm is left untouched, so the
        // line height does not change.
        return (int) paint.measureText(text, start, end)+2*horizontalPadding;
    }
}
