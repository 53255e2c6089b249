/*
 * Image view that, for any view rotation, scales itself so the rotated drawable's bounding box
 * fits the measured size. onDraw recomputes the view scale each frame from the current rotation
 * and image matrix. setRotation forces that redraw, and onMeasure asks for a square from the
 * larger side.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class LeanImageView extends AppCompatImageView {

    private final float[] matrixValues = new float[9];

    public LeanImageView(final Context context) {
        super(context, null);
    }

    public LeanImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }

        // This is the rotated bounding box, e.g. at 90° a 200×100 drawable becomes 100 wide and
        // 200 tall.
        final double rotationRadians = getRotation() / 180f * Math.PI;
        final double rotationSin = Math.sin(rotationRadians);
        final double rotationAbsSin = Math.abs(rotationSin);
        final double rotationCos = Math.cos(rotationRadians);
        final double rotationAbsCos = Math.abs(rotationCos);
        final double candidateDrawableHeight = (rotationAbsCos * drawableHeight) + (rotationAbsSin * drawableWidth);
        final double candidateDrawableWidth = (rotationAbsSin * drawableHeight) + (rotationAbsCos * drawableWidth);

        // Fits the box in both directions, e.g. in a 300×300 view, min(300/100, 300/200) = 1.5.
        // Dividing by the image matrix scale makes the view scale times the matrix scale equal
        // that target, e.g. matrix 0.5 gives view scale 3.
        final float scaleX = (float) Math.min(getMeasuredWidth() / candidateDrawableWidth, getMeasuredHeight() / candidateDrawableHeight);
        getImageMatrix().getValues(matrixValues);
        final float matrixScaleX = matrixValues[Matrix.MSCALE_X];
        final float matrixScaleY = matrixValues[Matrix.MSCALE_Y];
        setScaleX(scaleX / matrixScaleX);
        setScaleY(scaleX / matrixScaleY);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();
        final int maxMeasuredDimension = Math.max(measuredWidth, measuredHeight);
        // View.getDefaultSize keeps the spec size for EXACTLY and AT_MOST and uses the larger side
        // only when UNSPECIFIED.
        setMeasuredDimension(View.getDefaultSize(maxMeasuredDimension, widthMeasureSpec), View.getDefaultSize(maxMeasuredDimension, heightMeasureSpec));
    }

    @Override
    public void setRotation(final float rotation) {
        super.setRotation(rotation);
        // Redraws so onDraw recomputes the scale for the new angle.
        invalidate();
    }
}
