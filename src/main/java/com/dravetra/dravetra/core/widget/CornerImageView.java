/*
 * An image view that rounds its corners by painting four solid wedges over the drawn image rather
 * than clipping it. The radius and wedge color come from the CornerImageView styleable once. Each
 * draw rebuilds the four paths from the current size.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dravetra.dravetra.R;

public class CornerImageView extends AppCompatImageView {

    private Context context;
    private float radius;
    private int strokeColor;
    private Paint paint;
    private Path pathTopLeft;
    private Path pathBottomLeft;
    private Path pathBottomRight;
    private Path pathTopRight;

    public CornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
        // The first two styleable entries give the radius and the wedge color. If they are absent,
        // the defaults are 2 px and white.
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

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw draws the image first, so the wedges then cover its corners.
        super.onDraw(canvas);
        // Halving the height caps the radius. A 24 px tall view with a 16 px radius uses min(12,
        // 16) = 12, which makes the short ends half circles.
        float radius = Math.min(getHeight() / 2, this.radius);

        pathTopLeft.reset();
        pathTopLeft.moveTo(0, 0);
        pathTopLeft.lineTo(0, radius);
        pathTopLeft.arcTo(0, 0, radius * 2, radius * 2, 180, 90, false);
        pathTopLeft.close();
        canvas.drawPath(pathTopLeft, paint);

        pathTopRight.reset();
        pathTopRight.moveTo(getWidth(), 0);
        pathTopRight.lineTo(getWidth(), radius);
        // The oval spans the rightmost 2·radius columns. The arc starts at 0° on its right edge
        // and sweeps −90° to (width − radius, 0), and close() returns to the top-right corner.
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
        // A +90° sweep from 0° runs from the oval's right point to its bottom point, which leaves
        // the wedge in the bottom-right corner.
        pathBottomRight.arcTo(getWidth() - radius * 2, getHeight() - radius * 2, getWidth(), getHeight(), 0, 90, false);
        pathBottomRight.close();
        canvas.drawPath(pathBottomRight, paint);
    }
}
