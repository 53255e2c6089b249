/*
 * A relative container that hides its children's square corners behind four filled corner pieces,
 * giving a rounded outline when the piece color matches the surroundings. The pieces are
 * recomputed from the current width and height on each dispatch. They are drawn in the styleable
 * color, with the radius capped at half the height.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;

public class CornerRelativeLayout extends RelativeLayout {

    private Context context;
    private float radius;
    private int strokeColor;
    private Paint paint;
    private Path pathTopLeft;
    private Path pathBottomLeft;
    private Path pathBottomRight;
    private Path pathTopRight;


    public CornerRelativeLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        // Index 0 is read as the radius, 2 px if absent. Index 1 is read as the piece color, white
        // if absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerRelativeLayout);
        radius = typedArray.getDimension(0, 2);
        strokeColor = typedArray.getColor(1, Color.WHITE);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);

        pathTopLeft = new Path();
        pathBottomLeft = new Path();
        pathBottomRight = new Path();
        pathTopRight = new Path();
    }

    public CornerRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CornerRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, and the corner pieces then overlay them.
        super.dispatchDraw(canvas);

        // With a height of 9 and a radius of 8, integer halving gives 4, so each corner uses a 4
        // px curve.
        float radius = Math.min(getHeight() / 2, this.radius);

        pathTopLeft.reset();
        pathTopLeft.moveTo(0, 0);
        pathTopLeft.lineTo(0, radius);
        // forceMoveTo is false, so the arc joins the line at (0, radius). The closed shape is
        // bounded by the left edge, the arc and the top edge.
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

        // Each path is reset before reuse so no segment carries over from the previous frame, and
        // all four share one paint.
        pathBottomRight.reset();
        pathBottomRight.moveTo(getWidth(), getHeight());
        pathBottomRight.lineTo(getWidth(), getHeight() - radius);
        pathBottomRight.arcTo(getWidth() - radius * 2, getHeight() - radius * 2, getWidth(), getHeight(), 0, 90, false);
        pathBottomRight.close();
        canvas.drawPath(pathBottomRight, paint);
    }
}
