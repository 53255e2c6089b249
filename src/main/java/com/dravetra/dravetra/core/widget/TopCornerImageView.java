/*
 * Image view that, after drawing its image, fills both top corners outside a quarter circle with a
 * solid color, so the image looks rounded at the top. init reads the radius and color once from
 * the styleable attributes. onDraw rebuilds both corner paths on every draw from the current width
 * and height, so the corners follow size changes.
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

//顶部圆角背景，带默认背景颜色，背景色为白色
public class TopCornerImageView extends AppCompatImageView {
    /**
     * Radius in pixels, defaulting to 2. onDraw caps it at half the view height.
     */
    private float cornerRadius;
    private int cornerColor;
    private Paint paint;
    private Path leftCornerPath;
    private Path rightCornerPath;
    private Context context;

    public TopCornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public TopCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TopCornerImageView);
        // Indices 0 and 1 are positions in R.styleable.TopCornerImageView, so they depend on the
        // order in which its attributes are declared. The TypedArray must be recycled after these
        // reads.
        cornerRadius = array.getDimension(0, 2);
        cornerColor = array.getColor(1, Color.WHITE);
        array.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(cornerColor);

        leftCornerPath = new Path();
        rightCornerPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // getHeight() / 2 is integer division. A 41-px-high view caps the radius at 20, while a
        // 100-px view leaves a radius of 30 unchanged.
        float actualRadius1 = Math.min(getHeight() / 2, cornerRadius);

        //绘制左边圆角
        leftCornerPath.reset();
        leftCornerPath.moveTo( 0,0);
        leftCornerPath.lineTo( 0,actualRadius1);
        // The arc's bounding square has its circle centered at (r, r). The path goes from the
        // corner down to (0, r), arcs from 180° through 90° up to (r, 0), and close returns to the
        // corner, enclosing only the area outside the curve.
        leftCornerPath.arcTo( 0,0, 2 * actualRadius1, 2 * actualRadius1, 180, 90, false);
        leftCornerPath.close();
        canvas.drawPath(leftCornerPath, paint);

        //绘制右边圆角
        rightCornerPath.reset();
        rightCornerPath.moveTo(getWidth(), 0);
        rightCornerPath.lineTo(getWidth(), actualRadius1);
        // Mirror of the left corner. The arc starts at 0° on the right edge at (width, r) and
        // sweeps -90° counterclockwise to the top edge at (width - r, 0).
        rightCornerPath.arcTo(getWidth() - 2 * actualRadius1, 0, getWidth(), 2 * actualRadius1, 0, -90, false);
        rightCornerPath.close();
        canvas.drawPath(rightCornerPath, paint);
    }
}
