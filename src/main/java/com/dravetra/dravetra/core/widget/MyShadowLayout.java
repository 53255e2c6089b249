/*
 * Draws a white rounded rectangle with a shadow layer behind its children. The box is inset by
 * padding so that the blurred shadow fits inside the view's bounds.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card frame: a white rounded box with a soft grey shadow around it; children sit inside the
 * padding the shadow needs.
 */
public class MyShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float radius;
    private final float shadow;

    public MyShadowLayout(Context context) {
        this(context, null);
    }

    public MyShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadow = 4 * density;
        setWillNotDraw(false);
        // Runs the view on a software layer so the shadow layer set on the paint below is drawn
        // for the rounded box.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
        // Blur radius equals the shadow size and the shadow is shifted down by half of it; at
        // density 2 that is an 8 px blur moved 4 px down.
        paint.setShadowLayer(shadow, 0, shadow / 2, Color.parseColor("#33000000"));
        // Padding is 1.5 times the shadow so the blur has room; at density 2 it is 12 px on each
        // side, and the box in onDraw is bounded by this padding.
        int pad = (int) (shadow * 1.5f);
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box is recomputed each frame from the current size and padding, and drawing it
        // before super.onDraw keeps children on top.
        box.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(box, radius, radius, paint);
        super.onDraw(canvas);
    }
}
