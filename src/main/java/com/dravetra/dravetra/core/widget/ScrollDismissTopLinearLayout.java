/*
 * LinearLayout that follows an upward finger drag and reports it as a non-positive offset from its
 * starting Y through OnScrollChangeYListener, without moving itself. onInterceptTouchEvent claims
 * gestures that start within the top touchY band when both intercepting and touchEnabled are set,
 * and onTouchEvent then adds up the drag. On release, a drag of more than dismissThreshold pixels
 * upward fires OnFinishListener. A shorter drag or a cancel runs a 150 ms animation that reports
 * offsets back to zero.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.core.utils.DensityUtil;

/**
 * Description: 可以跟随手指滚动列表（向上滑动）的LinearLayout
 */
public class ScrollDismissTopLinearLayout extends LinearLayout {
    private OnFinishListener finishListener;
    private OnScrollChangeYListener scrollChangeYListener;

    /**
     * Raw screen Y is kept so that each move adds only its delta, and it stays stable even if a
     * listener repositions this view.
     */
    private float lastRawY;
    private float posY;
    /**
     * originalPosY starts at -1 to mean unset. The first ACTION_DOWN replaces it with getY(), and
     * later gestures keep that value.
     */
    private float originalPosY;
    private float dismissThreshold;

    // 拦截touch事件的区域高度
    private float touchY;

    // 是否拦截touch
    private boolean intercepting;

    public interface OnFinishListener {
        void onFinish();
    }

    // 主动通知上下滑动的位置
    public interface OnScrollChangeYListener {
        void onPositionChanged(float Y);
    }

    public ScrollDismissTopLinearLayout(@NonNull Context context) {
        super(context);
        initFields(context);
    }

    private void startResetAnimation() {
        // Animates from the last drag position back to originalPosY and reports value -
        // originalPosY on each frame, so the listener sees the offset return to 0.
        ValueAnimator moveAnimator = ValueAnimator.ofFloat(posY, originalPosY);
        moveAnimator.setDuration(150);
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                Log.e("dravetra", "onAnimationUpdate Y:" + value + ",orginalPosY:" + originalPosY);
                if (scrollChangeYListener != null) {
                    scrollChangeYListener.onPositionChanged(value - originalPosY);
                }
            }
        });
        moveAnimator.start();
    }

    private void initFields(Context context) {
        intercepting = false;
        touchEnabled = true;
        // The default interception band is the top 52dp, while dismissThreshold is in raw pixels,
        // not dp.
        touchY = DensityUtil.dip2px(context, 52);
        posY = -1;
        originalPosY = -1;
        dismissThreshold = 200;
    }

    public ScrollDismissTopLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFields(context);
    }

    public ScrollDismissTopLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFields(context);
    }

    /**
     * 设置touch拦截
     *
     * @param intercept true，拦截；false,不拦截
     */
    public void setIntercept(boolean intercept) {
        intercepting = intercept;
        invalidate();
    }

    /**
     * 设置OnFinishListener
     *
     * @param finishListener OnFinishListener
     */
    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * 设置OnScrollYListener位置变化监听
     *
     * @param scrollChangeYListener OnScrollChangeYListener
     */
    public void setScrollChangeYListener(OnScrollChangeYListener scrollChangeYListener) {
        this.scrollChangeYListener = scrollChangeYListener;
    }


    /**
     * 设置是否捕获touch事件
     */
    private boolean touchEnabled;


    /**
     * 设置开始touch的Y
     */
    public void setTouchY(float touchY) {
        this.touchY = touchY;
        invalidate();
    }

    public void setTouch(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
        invalidate();
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Returning true sends the rest of the gesture to
        // onTouchEvent, while touches below touchY reach children as usual.
        if (touchEnabled && intercepting && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getY() <= touchY) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            return super.onTouchEvent(ev);
        }
        float rawY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = rawY;
                if (-1 == originalPosY) {
                    originalPosY = getY();
                }
                // Each gesture starts again from the original position, so an earlier drag's
                // offset is not carried over.
                posY = originalPosY;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("dravetra", "move:" + rawY);
                float y = rawY - lastRawY;
                posY = posY + y;
                Log.e("dravetra", "mPosY:" + posY);
                // Clamping ignores downward drags: from a start of 100, moves of -50 then +80 give
                // 50 then 100, reporting -50 then 0.
                if (posY > originalPosY) {
                    posY = originalPosY;
                }
                if (scrollChangeYListener != null) {
                    Log.e("dravetra", "11mPosY - orginalPosY:" + (posY - originalPosY));
                    Log.e("dravetra", "11mPosY:" + posY);
                    scrollChangeYListener.onPositionChanged(posY - originalPosY);
                }
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                Log.e("dravetra", "22mPosY - orginalPosY:" + (posY - originalPosY));
                // With a start of 100, a posY of -150 gives 250 and fires onFinish with no reset
                // animation, while a posY of -50 gives 150 and animates back.
                if (originalPosY - posY > dismissThreshold) {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                } else {
                    startResetAnimation();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                startResetAnimation();
                break;
            default:
                break;
        }
        // Consuming every action while touch is enabled keeps the move and up events of this
        // gesture coming here.
        return true;
    }
}
