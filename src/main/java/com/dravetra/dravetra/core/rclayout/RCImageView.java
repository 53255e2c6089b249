/*
 * ImageView that clips its image to a rounded rectangle or a circle. The attributes are read once
 * in the constructor; the clip path is rebuilt whenever the size changes or setRadius is called,
 * and onDraw applies it around the normal image drawing. The background is drawn before onDraw, so
 * only the image content is clipped.
 */
package com.dravetra.dravetra.core.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravetra.dravetra.R;

/**
 * ImageView clipped to a rounded rectangle (app:round_corner) or to a circle
 * (app:round_as_circle).
 */
public class RCImageView extends AppCompatImageView {

    private final Path clip = new Path();
    /**
     * Not final so setRadius can change it after inflation.
     */
    private float corner;
    private final boolean asCircle;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        // getDimension returns pixels; the default 0 gives square corners.
        corner = a.getDimension(R.styleable.RCAttrs_round_corner, 0);
        asCircle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        a.recycle();
    }

    /** Sets the corner radius in pixels (KolDetailActivity's thumbnails). */
    public void setRadius(int radius) {
        // Ignored when asCircle is set, since the circle branch never reads corner.
        corner = radius;
        // Before layout width and height are 0, so the path is empty; onSizeChanged rebuilds it
        // once the view is measured.
        updateClip(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClip(w, h);
    }

    private void updateClip(int w, int h) {
        clip.reset();
        if (asCircle) {
            // Centred and limited by the shorter side: a 200×100 view gives centre (100, 50) and
            // radius 50.
            clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(new RectF(0, 0, w, h), corner, corner, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the clip from affecting anything drawn after the image.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
