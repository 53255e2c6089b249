/*
 * RelativeLayout that clips itself and all of its children to a rounded rectangle or a circle.
 * Radius and shape are fixed at inflation, the path is rebuilt on every size change, and draw
 * applies it around the whole drawing pass.
 */
package com.dravetra.dravetra.core.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dravetra.dravetra.R;

/**
 * RelativeLayout whose content is clipped to a rounded rectangle (app:round_corner) or to a
 * circle (app:round_as_circle).
 */
public class RCRelativeLayout extends RelativeLayout {

    private final Path clip = new Path();
    /**
     * Final: there is no setter, so the radius stays as inflated.
     */
    private final float corner;
    private final boolean asCircle;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        corner = a.getDimension(R.styleable.RCAttrs_round_corner, 0);
        asCircle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset first so the old shape does not remain beside the new one.
        clip.reset();
        if (asCircle) {
            // A circle overrides corner; the shorter side sets the diameter.
            clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            // For example, a 300×200 layout with corner 16 clips to rect (0, 0, 300, 200) with
            // 16-pixel corners.
            clip.addRoundRect(new RectF(0, 0, w, h), corner, corner, Path.Direction.CW);
        }
    }

    /**
     * Overriding draw rather than dispatchDraw clips the background as well as the children.
     */
    @Override
    public void draw(Canvas canvas) {
        // Save and restore stop the clip from leaking into the parent's later drawing.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
