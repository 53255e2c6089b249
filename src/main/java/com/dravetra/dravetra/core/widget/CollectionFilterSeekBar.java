/*
 * Two-thumb range bar drawn on a canvas, with a percent progress (0 to 100) and an integer value
 * for each thumb. onMeasure fixes the width and the track's y position. onDraw turns each progress
 * into a thumb x position and stores the thumb centres. onTouchEvent uses those centres for hit
 * tests, then turns the finger x into a new progress and value. The labels show the smaller and
 * larger value at the two ends, prefixed by the currency string. Min and max values default to
 * zero, so a dragged value stays equal to min until setMinValue and setMaxValue are called.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CollectionFilterSeekBar extends View {

    //尺寸
    //滑块大小
    private float thumbSize;
    //滑条宽度
    private float strokeWidth;
    /**
     * Set in onMeasure; drawing, and turning touch x into progress, both divide by or scale with
     * it.
     */
    private int viewWidth;
    private int centerX;

    //绘图
    private Paint linePaint;
    private Paint bitmapPaint;
    private Paint selectedPaint;
    private Paint leftTextPaint;
    private Paint rightTextPaint;
    private Bitmap thumbBitmap;

    //进度基准
    private int leftProgress = 0;
    private int rightProgress = 0;
    private BigDecimal minValue;
    private BigDecimal maxValue;
    /**
     * Integer values shown in the labels. They are kept apart from progress: the setters change
     * one without the other.
     */
    private int leftValue;
    private int rightValue;
    /**
     * Vertical centre of track and thumbs, set in onMeasure.
     */
    private int trackY;
    /**
     * Rebuilt on every onDraw as {x, trackY}; the hit tests and move logic read them, so touch
     * handling relies on at least one draw having happened.
     */
    private float[] leftThumbPosition;
    private float[] rightThumbPosition;
    private float touchDownX, touchDownY;
    private boolean leftDragging;
    private boolean rightDragging;
    private Context context;

    private OnSeekBarChangeListener changeListener;

    //显示
    private String currency;

    public CollectionFilterSeekBar(Context context) {
        super(context);
        initView(context,null);
    }

    private void drawTrack(Canvas canvas) {
        float startX = thumbSize / 2;
        // Ends the line at viewWidth - thumbSize / 2, so both ends are inset by half a thumb.
        float stopX = viewWidth - thumbSize + thumbSize / 2;
        canvas.drawLine(startX,trackY,stopX,trackY,linePaint);
    }

    private void drawThumb(Canvas canvas, float left, boolean isLeftThumb) {
        Rect rect = new Rect();
        // Centres a thumbSize square on (left, trackY).
        rect.left = (int)(left - thumbSize / 2);
        rect.right = (int)(left - thumbSize / 2 + thumbSize);
        rect.top = (int)(trackY - thumbSize / 2);
        rect.bottom = (int)(trackY + thumbSize / 2);
        canvas.drawBitmap(thumbBitmap,null,rect,bitmapPaint);

        String value;
        float textLeft;
        float textTop;
        Paint paint;

        // Labels sit at fixed ends, not under the thumbs: left-aligned a quarter thumb in from the
        // left edge, right-aligned a quarter thumb in from the right. Using min and max keeps the
        // smaller value on the left even after the thumbs cross.
        if (isLeftThumb)
        {
            value = currency + Math.min(leftValue,rightValue);
            textLeft = thumbSize / 4;
            // This is the text baseline, at one 12sp text height from the top, which matches the
            // text band that onMeasure reserves.
            textTop = DensityUtil.sp2px(context,12.0F);
            paint = leftTextPaint;

        } else {
            value = currency + Math.max(leftValue,rightValue);
            textLeft = viewWidth - thumbSize / 4;
            textTop = DensityUtil.sp2px(context,12.0F);
            paint = rightTextPaint;
        }
        canvas.drawText(value,textLeft,textTop,paint);
    }

    private void drawSelectedRange(Canvas canvas) {
        float left = leftThumbPosition[0];
        float right = rightThumbPosition[0];
        // min and max let the highlighted segment stay correct when the right thumb is dragged
        // left of the left thumb.
        canvas.drawLine(Math.min(left,right),trackY,Math.max(left,right),trackY, selectedPaint);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollectionFilterSeekBar);

        //属性
        strokeWidth = typedArray.getDimension(4,8);
        int color = typedArray.getColor(0,0xFFFFFFFF);
        int selectColor = typedArray.getColor(5,0xFFFFFFFF);
        thumbSize = typedArray.getDimension(2,8);
        leftProgress = typedArray.getInt(3,0);
        rightProgress = typedArray.getInt(3,100);
        int resourceId = typedArray.getResourceId(1,R.drawable.icon_text_arrow_up);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // inScaled false decodes at the resource's own pixel size; the copy is mutable ARGB_8888
        // before scaling to a thumbSize square.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),resourceId,options).copy(Bitmap.Config.ARGB_8888,true);
        thumbBitmap = scaleBitmap(bitmap, thumbSize, thumbSize);

        //最大值最小值初始化
        minValue = BigDecimal.ZERO;
        maxValue = BigDecimal.ZERO;
        currency = "";

        typedArray.recycle();

        //画笔
        //线条滑动
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        //滑块画笔
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        //选中范围
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPaint.setColor(selectColor);
        selectedPaint.setStrokeWidth(strokeWidth);

        //字体
        leftTextPaint = new Paint();
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setTypeface(Typeface.createFromAsset(this.context.getAssets(),"fonts/Satoshi-Bold.otf"));
        leftTextPaint.setTextSize(DensityUtil.sp2px(this.context,12.0F));
        leftTextPaint.setColor(this.context.getResources().getColor(R.color.color333333));
        leftTextPaint.setTextAlign(Paint.Align.LEFT);

        rightTextPaint = new Paint();
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setTypeface(Typeface.createFromAsset(this.context.getAssets(),"fonts/Satoshi-Bold.otf"));
        rightTextPaint.setTextSize(DensityUtil.sp2px(this.context,12.0F));
        rightTextPaint.setColor(this.context.getResources().getColor(R.color.color333333));
        rightTextPaint.setTextAlign(Paint.Align.RIGHT);
    }

    private boolean hitLeftThumb(float x, float y) {
        // The hit box spans thumbSize on each side of the centre, twice the drawn thumb, which
        // makes small thumbs easier to grab.
        return x >= leftThumbPosition[0] - thumbSize
                && x <= leftThumbPosition[0] + thumbSize
                && y >= leftThumbPosition[1] - thumbSize
                && y <= leftThumbPosition[1] + thumbSize;
    }

    private boolean hitRightThumb(float x, float y) {
        return x >= rightThumbPosition[0] - thumbSize
                && x <= rightThumbPosition[0] + thumbSize
                && y >= rightThumbPosition[1] - thumbSize
                && y <= rightThumbPosition[1] + thumbSize;
    }

    public Bitmap scaleBitmap(Bitmap bitmap,float newWidth, float newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Separate x and y factors, so the bitmap is stretched to the exact size without keeping
        // its aspect ratio.
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth,scaleHeight);

        Bitmap newDrawable = Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);
        newDrawable.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        return newDrawable;
    }

    public CollectionFilterSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public CollectionFilterSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //计算当前的滑动距离
        float left = thumbSize / 2 + viewWidth * leftProgress / 100;

        // Keeps the thumb inside the view: progress 100 would give 10 + 300 = 310, clamped to 290.
        left = Math.min(left,viewWidth - thumbSize / 2);
        leftThumbPosition = new float[]{left,trackY};

        //右边
        float right = thumbSize / 2 + viewWidth * rightProgress / 100;
        right = Math.min(right,viewWidth - thumbSize / 2);
        rightThumbPosition = new float[]{right,trackY};

        //滑条
        drawTrack(canvas);

        //选中范围
        drawSelectedRange(canvas);

        //滑块左右都要画
        drawThumb(canvas, left, true);
        drawThumb(canvas, right,false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        centerX = getMeasuredWidth() / 2;

        int width = getMeasuredWidth();
        // Default height is thumb plus a 12sp label band plus an 8dp gap, matching the trackY
        // layout below.
        int height = (int)(thumbSize + DensityUtil.sp2px(context,12.0F) + DensityUtil.dip2px(context,8.0F));

        //测量模式
        int mode_width = MeasureSpec.getMode(widthMeasureSpec);
        int mode_height  = MeasureSpec.getMode(heightMeasureSpec);

        //测量宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        //精确模式下使用父布局给定的尺寸
        if (((mode_width != MeasureSpec.AT_MOST && mode_width != MeasureSpec.UNSPECIFIED) || mode_height != MeasureSpec.AT_MOST) && mode_height != MeasureSpec.UNSPECIFIED) {
            if (mode_width != MeasureSpec.AT_MOST && mode_width != MeasureSpec.UNSPECIFIED) {
                width = sizeWidth;
                if (mode_height != MeasureSpec.AT_MOST && mode_height != MeasureSpec.UNSPECIFIED) {
                    height = sizeHeight;
                }
            } else {
                height = sizeHeight;
            }
        }

        // Places the track half a thumb below the label band and gap, so the thumb's top edge
        // meets the gap.
        trackY = (int)(DensityUtil.sp2px(context,12.0F) + DensityUtil.dip2px(context,8.0F) + thumbSize / 2);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops scrolling parents from taking the gesture away mid-drag.
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                touchDownY = event.getY();
                leftDragging = hitLeftThumb(touchDownX,touchDownY);
                rightDragging = hitRightThumb(touchDownX,touchDownY);

                // If both boxes contain the touch, the left thumb wins, so only one thumb moves at
                // a time.
                if (leftDragging) {
                    rightDragging = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (leftDragging) {
                    float moveX = event.getX();
                    float dx = moveX - leftThumbPosition[0];
                    if (dx != 0) {
                        // The stored x plus dx is just the finger x, so progress is the finger's
                        // percent of the width. For example, x 150 on a 300-wide view gives 50.
                        leftProgress = (int)((leftThumbPosition[0] + dx) * 100 / viewWidth);
                    }
                    if (leftProgress > 100) {
                        leftProgress = 100;
                    }
                    if (leftProgress < 0) {
                        leftProgress = 0;
                    }

                    // value = min + round_half_up(progress * (max - min) / 100). For example, min
                    // 0, max 250 and progress 33 give 8250 / 100 = 82.5, which rounds to 83.
                    leftValue = new BigDecimal(leftProgress).multiply(maxValue.subtract(minValue)).divide(new BigDecimal(100),0,RoundingMode.HALF_UP).add(minValue).intValue();
                }
                if (rightDragging) {
                    float moveX = event.getX();
                    int dx = (int)(moveX - rightThumbPosition[0]);
                    if (dx != 0) {
                        rightProgress = (int)((rightThumbPosition[0] + dx) * 100 / viewWidth);
                    }
                    if (rightProgress > 100) {
                        rightProgress = 100;
                    }
                    if (rightProgress < 0) {
                        rightProgress = 0;
                    }
                    rightValue = new BigDecimal(rightProgress).multiply(maxValue.subtract(minValue)).divide(new BigDecimal(100),0,RoundingMode.HALF_UP).add(minValue).setScale(0, RoundingMode.HALF_UP).intValue();
                }
                // Redraws on every move event, even if neither thumb is being dragged.
                invalidate();

                if (null != changeListener) {
                    // Reports progress, not values, ordered smaller first, because the thumbs may
                    // have crossed.
                    changeListener.onRangeChanged(Math.min(leftProgress,rightProgress),Math.max(leftProgress,rightProgress));
                }
                break;
            }
        }
        return true;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        invalidate();
    }

    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
        invalidate();
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
        invalidate();
    }

    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
        // Sets rightValue to max only while it is still 0, so a value set earlier is not
        // overwritten.
        if (this.rightValue == 0) {
            this.rightValue = maxValue.intValue();
        }
        invalidate();
    }

    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
        // Sets leftValue to min only while it is still 0; a min set after a non-zero leftValue
        // leaves the label unchanged.
        if (this.leftValue == 0) {
            this.leftValue = minValue.intValue();
        }
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
        invalidate();
    }

    public void setRightValue(int rightValue) {
        this.rightValue = rightValue;
        invalidate();
    }

    public interface OnSeekBarChangeListener {
        /**
         * Receives the lower and higher percent, 0 to 100, after every move event.
         */
        void onRangeChanged(int left, int right);
    }
}
