/*
 * Draws an image span vertically centred on the text line instead of sitting on the baseline.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre is the baseline y plus the average of ascent (which is negative) and
        // descent, and half the drawable's bottom is then subtracted. For example, y=100,
        // ascent=-40, descent=10 and bottom=30 give (200-30)/2-15=70, so the image spans 70 to 100
        // around the centre at 85.
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
