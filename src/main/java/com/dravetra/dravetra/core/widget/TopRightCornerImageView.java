/*
 * Image view that, after drawing its image, fills only its top-right corner outside a quarter
 * circle with a solid color. Radius and color are read once from the styleable attributes in init.
 * The corner path is rebuilt on every draw from the current size.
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

//右上角圆角背景，带默认背景颜色，背景色为白色
public class TopRightCornerImageView extends AppCompatImageView {
    private float cornerRadius;
    private int cornerColor;
    private Paint paint;
    private Path cornerPath;
    private Context context;

    public TopRightCornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public TopRightCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopRightCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TopRightCornerImageView);
        // Attribute indices follow the declaration order in R.styleable.TopRightCornerImageView.
        // The defaults are a 2-px radius and white.
        cornerRadius = array.getDimension(0, 2);
        cornerColor = array.getColor(1, Color.WHITE);
        array.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(cornerColor);

        cornerPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer half-height caps the radius. With a radius attribute of 30 px, a 40-px-high view
        // draws a 20-px corner.
        float actualRadius = Math.min(getHeight() / 2, cornerRadius);

        //绘制右上角圆角
        cornerPath.reset();
        cornerPath.moveTo(getWidth(), 0);
        cornerPath.lineTo(getWidth(), actualRadius);
        // The circle is centered at (width - r, r). The arc runs from the right edge at (width, r)
        // counterclockwise up to (width - r, 0), and close returns to the top-right corner.
        cornerPath.arcTo(getWidth() - 2 * actualRadius, 0, getWidth(), 2 * actualRadius, 0, -90, false);
        cornerPath.close();
        canvas.drawPath(cornerPath, paint);
    }
}
