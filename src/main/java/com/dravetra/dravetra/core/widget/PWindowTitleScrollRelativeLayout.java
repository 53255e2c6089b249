/*
 * Layout that tracks a downward drag and reports its offset, for swipe-to-dismiss. On down it
 * records its resting Y once and starts from it. Each move adds the raw screen delta, clamps at
 * the rest position, and reports the offset. On up, a drag past 40% of the screen height calls the
 * finish listener. A shorter drag, or a cancel, animates the reported offset back to zero over 150
 * ms. The code here only reports offsets and does not move the view itself.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dravetra.dravetra.core.utils.DensityUtil;

public class PWindowTitleScrollRelativeLayout extends RelativeLayout {
    /**
     * lastRawY is the previous raw screen Y. currentY is the tracked position, and originY is the
     * rest position.
     */
    private float lastRawY;
    private float currentY;
    private float originY;
    private float finishDistance;
    private OnFinishListener finishListener;

    public PWindowTitleScrollRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    private void animateBack() {
        // Runs from the tracked position back to the origin, feeding only the Y listener.
        ValueAnimator mAnimator = ValueAnimator.ofFloat(currentY, originY);
        mAnimator.setDuration(150L);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tempY = (Float) animation.getAnimatedValue();
                if (PWindowTitleScrollRelativeLayout.this.scrollChangeYListener != null) {
                    // Same offset rule as moves: relative to originY when it is positive,
                    // otherwise the raw value.
                    PWindowTitleScrollRelativeLayout.this.scrollChangeYListener.onScrollY(PWindowTitleScrollRelativeLayout.this.originY > 0.0F ? tempY - PWindowTitleScrollRelativeLayout.this.originY : tempY);
                }

            }
        });
        mAnimator.start();
    }

    private void init(Context context) {
        // -1 means the rest position has not been captured yet.
        this.currentY = -1.0F;
        this.originY = -1.0F;
        // For example, a screen 2000 px high gives a finish distance of 800 px.
        this.finishDistance = (float)(DensityUtil.getScreenHeight(context) * 0.4);
    }

    private OnScrollChangeYListener scrollChangeYListener;

    public PWindowTitleScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public PWindowTitleScrollRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getRawY();
        switch(event.getAction()) {
            // ACTION_DOWN. The origin is taken from getY() only on the first down, and each drag
            // restarts from it.
            case 0:
                this.lastRawY = y;
                if (-1.0F == this.originY) {
                    this.originY = this.getY();
                }

                this.currentY = this.originY;
                break;
            // ACTION_UP. For example, with origin 100 and finish distance 800, currentY 950
            // finishes and skips the animation back.
            case 1:
                if (this.currentY - this.originY > this.finishDistance) {
                    if (this.finishListener != null) {
                        this.finishListener.onFinish();
                    }

                    return true;
                }

                this.animateBack();
                break;
            // ACTION_MOVE. Raw coordinates are used, so the delta stays correct even if the view
            // moves.
            case 2:
                float deltaY = y - this.lastRawY;
                this.currentY += deltaY;
                // Upward drags stop at the rest position, so the offset is never negative.
                if (this.currentY < this.originY) {
                    this.currentY = this.originY;
                }

                if (this.scrollChangeYListener != null) {
                    this.scrollChangeYListener.onScrollY(this.originY > 0.0F ? this.currentY - this.originY : this.currentY);
                }

                this.lastRawY = y;
                return true;
            // ACTION_CANCEL springs back without finishing.
            case 3:
                this.animateBack();
                break;
            default:
                // All other actions are consumed too, so the layout keeps the whole gesture.
                return true;
        }

        return true;
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setScrollChangeYListener(OnScrollChangeYListener scrollChangeYListener) {
        this.scrollChangeYListener = scrollChangeYListener;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public interface OnScrollChangeYListener {
        void onScrollY(float yOffset);
    }
}
