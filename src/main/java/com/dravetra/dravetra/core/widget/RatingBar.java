/*
 * Measures a row of starCount stars, 14 dp tall with 2 dp gaps. onDraw fits the stars to the space
 * the view actually got and paints each one grey, then overlays a black copy clipped to the filled
 * fraction. buildStar rebuilds one shared Path for each star drawn. Touch input works only while a
 * listener is set: the x position maps to a whole star number, which is stored through setStar and
 * reported.
 */
package com.dravetra.dravetra.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars showing a rating: setStarCount stars, setStar(rating) of them filled, with a
 * part-filled star for a fraction (4.5 fills four and a half). With an OnRatingChangeListener set
 * the user can tap or drag to pick a whole number of stars (at least one), which is reported.
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private static final int FILLED = Color.BLACK;
    private static final int EMPTY = Color.parseColor("#D8D8D8");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int starCount = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        invalidate();
    }

    public void setStar(float rating) {
        // Clamped to 0..starCount, so setStar(7) on five stars stores 5 and a negative value
        // stores 0; a later setStarCount does not re-clamp the stored rating.
        this.rating = Math.max(0, Math.min(rating, starCount));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (14 * density);
        int gap = (int) (2 * density);
        // Desired width for five stars at density 2 is 5*28 + 4*4 = 156 px plus padding;
        // resolveSize then applies the parent's limits.
        int width = resolveSize(starCount * size + (starCount - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (starCount <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float gap = 2 * density;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Star size is the smaller of the content height and each star's share of the width, so
        // stars stay square and fit whichever way the view is constrained.
        float size = Math.min(contentHeight, (contentWidth - gap * (starCount - 1)) / starCount);
        // Centres the row vertically when the content is taller than one star.
        float top = getPaddingTop() + (contentHeight - size) / 2;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            // Fraction of star i to fill: with rating 3.4, stars 0 to 2 get 1, star 3 gets 0.4 and
            // star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                int save = canvas.save();
                // Clipping to the left part of the square shows the filled colour over that share
                // of the grey star; save and restoreToCount drop the clip before the next star.
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Inner points at 40% of the outer radius set how deep the star's notches are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up and alternating outer and inner
            // radius; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = (i % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the bar is display-only and touches go to the default View handling.
        if (listener == null || starCount <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float density = getResources().getDisplayMetrics().density;
            float gap = 2 * density;
            float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float size = Math.min(contentHeight, (contentWidth - gap * (starCount - 1)) / starCount);
            float x = event.getX() - getPaddingLeft();
            // Each star together with the gap after it is one slot, and ceil turns x into a
            // 1-based star number; with 28 px stars and 4 px gaps, x = 70 gives ceil(70/32) = 3.
            int picked = (int) Math.ceil(x / (size + gap));
            // Touches left of the first star or past the last one clamp to 1 and starCount, so a
            // rating below 1 cannot be picked by touch.
            picked = Math.max(1, Math.min(starCount, picked));
            // Compared with the stored rating so that dragging within one star reports only once;
            // a fractional rating set from code always counts as different.
            if (picked != rating) {
                setStar(picked);
                listener.onRatingChange(picked);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
