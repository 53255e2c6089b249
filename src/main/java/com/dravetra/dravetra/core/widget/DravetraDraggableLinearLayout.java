/*
 * Lets the user drag this whole layout downward with a touch that starts in a top strip, and calls
 * a listener to close it once the drag passes a set distance. onInterceptTouchEvent can take such
 * a press away from the children. onTouchEvent then follows the finger and moves the view with
 * setY, and resetPosition animates it back on release or cancel. restoreY, dragY and lastRawY
 * carry state across the events of one gesture.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.core.utils.DensityUtil;

public class DravetraDraggableLinearLayout extends LinearLayout {
    // 拖动事件的最大有效触摸区域
    private float touchAreaHeight;
    /**
     * Presses at x beyond this are not intercepted; init sets it to screen width minus 52 dp, so a
     * strip on the right stays with the children.
     */
    private float touchAreaMaxX;
    //拖动判断需要用的Y值
    private float dragY;
    /**
     * Raw (screen) coordinates are used because setY moves this view, which would shift
     * view-relative getY values during the drag.
     */
    private float lastRawY;
    //首次按下时获取的恢复到的Y值
    private float restoreY;
    //松手时判断是否关闭的y值
    private float finishDistance;
    private OnFinishListener finishListener;
    //是否开启拦截
    private boolean intercepting;
    //是否开启触摸
    private boolean touchEnabled;
    /**
     * Kept so that a new press can cancel a return animation still running.
     */
    private ValueAnimator resetAnimator;

    public interface OnFinishListener {
        void onFinish();
    }

    public DravetraDraggableLinearLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DravetraDraggableLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    private void init(Context context) {
        intercepting = false;
        touchEnabled = true;
        touchAreaHeight = DensityUtil.dip2px(context, 52);
        dragY = -1;
        restoreY = -1;
        // Example: a 2000 px screen height gives 800 px of downward drag needed to finish.
        finishDistance = (float) (DensityUtil.getScreenHeight(context) * 0.4); //关闭高度为屏幕高的40%
        touchAreaMaxX = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 52);
    }

    public DravetraDraggableLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!intercepting)
            return super.onInterceptTouchEvent(ev);

        int action = ev.getAction();
        // Claims only the initial press inside the top strip and left of touchAreaMaxX; returning
        // true routes the rest of the gesture to onTouchEvent.
        if (action == MotionEvent.ACTION_DOWN && ev.getY() <= touchAreaHeight && ev.getX() <= touchAreaMaxX) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float rawY = event.getRawY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a press below the strip, or while touch is disabled, means
                // this view gets no further events of that gesture.
                if (event.getY() > touchAreaHeight || !touchEnabled) {
                    return false;
                }
                if (null != resetAnimator) {
                    resetAnimator.cancel();
                }
                //只记录拖拽开始的Y值
                lastRawY = rawY;
                // The home position is captured once, on the first press; a later press during a
                // return animation would otherwise take the displaced position as home.
                if (-1 == restoreY) {
                    restoreY = getY();
                }
                dragY = restoreY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: restoreY 0, finger moves from raw 500 to 900, so dragY becomes 400;
                // that is below 800, so release animates back.
                float deltaY = rawY - lastRawY;
                dragY += deltaY;
                if (dragY < restoreY) {
                    dragY = restoreY;//不能超过原地址进行拖动
                }
                setY(dragY);
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // Past the distance the listener is told and no reset runs, so the view stays
                // where it was released.
                if (dragY - restoreY > finishDistance) {
                    if (null != finishListener) {
                        finishListener.onFinish();
                    }
                    return true;
                }
                resetPosition();
                break;
            case MotionEvent.ACTION_CANCEL:
                resetPosition();
                break;
        }
        return true;
    }

    /**
     * 复位
     */
    private void resetPosition() {
        // Animates from the released position back to restoreY over 150 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(dragY, restoreY);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                setY(value);
            }
        });
        resetAnimator = animator;
        animator.start();
    }

    /**
     * 设置是否开启拦截
     */
    public void setIntercept(boolean isIntercept) {
        intercepting = isIntercept;
        invalidate();
    }

    /**
     * 设置是否开启触摸响应
     */
    public void setTouch(boolean isTouch) {
        touchEnabled = isTouch;
        invalidate();
    }

    /**
     * 设置触摸响应y
     */
    public void setTouchY(float y) {
        touchAreaHeight = y;
        invalidate();
    }
}
