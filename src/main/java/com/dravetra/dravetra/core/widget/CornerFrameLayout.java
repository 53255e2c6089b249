/*
 * A frame container that makes its corners look rounded by painting four solid corner wedges over
 * its children after they draw, instead of clipping them. Each wedge fills the area between a
 * square corner and a quarter circle of the capped radius. The children therefore look rounded
 * only when the wedge color matches what lies behind the layout. The radius and color are read
 * once, at construction.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;

public class CornerFrameLayout extends FrameLayout {

    private Context context;
    private float radius;
    private int strokeColor;
    private Paint paint;
    private Path pathTopLeft;
    private Path pathBottomLeft;
    private Path pathBottomRight;
    private Path pathTopRight;


    public CornerFrameLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        // Indexes 0 and 1 are the first two entries of the CornerFrameLayout styleable. If they
        // are absent, the radius defaults to 2 px and the color to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerFrameLayout);
        radius = typedArray.getDimension(0, 2);
        strokeColor = typedArray.getColor(1, Color.WHITE);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);

        // The paths are allocated once here and reset on each draw, so drawing creates no new
        // paths.
        pathTopLeft = new Path();
        pathBottomLeft = new Path();
        pathBottomRight = new Path();
        pathTopRight = new Path();
    }

    public CornerFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CornerFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super.dispatchDraw puts the wedges on top of the children.
        super.dispatchDraw(canvas);

        // getHeight() / 2 is integer division, and the result caps the radius so the top and
        // bottom arcs never cross. A height of 31 with a 40 px radius gives min(15, 40) = 15.
        float radius = Math.min(getHeight() / 2, this.radius);

        pathTopLeft.reset();
        pathTopLeft.moveTo(0, 0);
        pathTopLeft.lineTo(0, radius);
        // The path runs from (0, radius) along the oval's 180° to 270° arc to (radius, 0), then
        // closes back to the origin. This encloses only the corner area outside the curve.
        pathTopLeft.arcTo(0, 0, radius * 2, radius * 2, 180, 90, false);
        pathTopLeft.close();
        canvas.drawPath(pathTopLeft, paint);

        pathTopRight.reset();
        pathTopRight.moveTo(getWidth(), 0);
        pathTopRight.lineTo(getWidth(), radius);
        pathTopRight.arcTo(getWidth() - radius * 2, 0, getWidth(), radius * 2, 0, -90, false);
        pathTopRight.close();
        canvas.drawPath(pathTopRight, paint);

        pathBottomLeft.reset();
        pathBottomLeft.moveTo(0, getHeight());
        pathBottomLeft.lineTo(0, getHeight() - radius);
        pathBottomLeft.arcTo(0, getHeight() - radius * 2, radius * 2, getHeight(), 180, -90, false);
        pathBottomLeft.close();
        canvas.drawPath(pathBottomLeft, paint);

        pathBottomRight.reset();
        pathBottomRight.moveTo(getWidth(), getHeight());
        pathBottomRight.lineTo(getWidth(), getHeight() - radius);
        pathBottomRight.arcTo(getWidth() - radius * 2, getHeight() - radius * 2, getWidth(), getHeight(), 0, 90, false);
        pathBottomRight.close();
        canvas.drawPath(pathBottomRight, paint);
    }
}
