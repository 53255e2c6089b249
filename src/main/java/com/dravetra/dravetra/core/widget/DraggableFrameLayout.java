/*
 * A frame layout that the user drags downward by touch. It moves its own Y position and reports
 * the offset to a listener. On release it either calls a finish listener, if dragged past 40% of
 * the screen height, or animates back to its starting Y over 150 ms. The starting Y is captured on
 * the first touch-down. While closing is enabled, a touch-down in a strip 52dp wide at the right
 * screen edge is declined.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.core.utils.DensityUtil;
import com.google.android.exoplayer2.util.Log;

public class DraggableFrameLayout extends FrameLayout {

    private float lastTouchY;
    private float currentY;
    /**
     * Holds -1 as a marker until the first ACTION_DOWN records the view's Y; afterwards it stays
     * fixed for the life of the view.
     */
    private float originalY; //可移动的最小y
    private OnFinishListener finishListener;
    private boolean canClose;
    private float closeThreshold; //关闭操作达到的阈值
    private float touchExcludeStartX; //可关闭时，不处理手势的x轴范围 开始点
    private float touchExcludeEndX; //可关闭时，不处理手势的x轴范围 结束点
    private OnScrollChangeYListener onScrollChangeYListener;

    public DraggableFrameLayout(@NonNull Context context) {
        super(context);
        initValues(context);
    }

    /**
     * Animates the view from the current drag position back to originalY. currentY is not updated
     * during the animation, but the next ACTION_DOWN resets it to originalY anyway.
     */
    private void animateToOriginal() {
        ValueAnimator animator = ValueAnimator.ofFloat(currentY, originalY);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animValue = (float) animation.getAnimatedValue();
                setY(animValue);
                if (null != onScrollChangeYListener) {
                    Log.e("dragdebug", "onScrollChangeYListener:" + animValue + ",orginalPosY:" + originalY);
                    // The reported value is the offset from originalY when that is positive,
                    // otherwise the absolute Y. For example, originalY 200 and animValue 350
                    // report 150.
                    onScrollChangeYListener.onScrollChanged(originalY > 0 ? animValue - originalY : animValue);
                }
            }
        });
        animator.start();
    }

    private void initValues(Context context) {
        canClose = false;
        currentY = -1f;
        originalY = -1f;
        // For example, a screen 2000 px high gives a threshold of 800 px.
        closeThreshold = (float) (DensityUtil.getScreenHeight(context) * 0.4);
        // The excluded strip runs from 52dp short of the screen width up to the width. If 52dp is
        // 156 px on a 1080 px screen, it covers x between 924 and 1080.
        touchExcludeStartX = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 52);
        touchExcludeEndX = DensityUtil.getScreenWidth(context);
    }

    public DraggableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initValues(context);
    }

    public DraggableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initValues(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because setY moves the view itself, which would shift
        // any view-relative Y under the finger.
        float y = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN means the rest of this gesture is not delivered
                // here.
                if (canClose && event.getRawX() > touchExcludeStartX && event.getRawX() < touchExcludeEndX) {
                    return false;
                }
                lastTouchY = y; //手势按下 记录当前 y 轴坐标
                if (-1f == originalY) {
                    originalY = getY();
                }
                currentY = originalY; //默认当前和初始始 原始y轴一致
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds only the change since the last event. For example, with originalY
                // 200 and currentY 200, a 30 px upward move gives 170, which is clamped back to
                // 200, so the view can only go down.
                float dragIncrement = y - lastTouchY;//获得滑动的距离,向下滑动为正，上滑为负
                currentY = currentY + dragIncrement; //累加之前保存的当前的坐标
                if (currentY < originalY) { //如果当前y轴<原始纵坐标 则限制为原始纵坐标
                    currentY = originalY;
                }
                setY(currentY);//设置y轴坐标
                if (null != onScrollChangeYListener) {
                    onScrollChangeYListener.onScrollChanged(originalY > 0 ? currentY - originalY : currentY);
                }
                lastTouchY = y;//保存最后y轴坐标
                break;
            case MotionEvent.ACTION_UP:
                // With a threshold of 800 and originalY 200, releasing at currentY 1050 gives 850
                // and fires finish. The view is left where it was dragged, with no return
                // animation, even when no listener is set.
                if (currentY - originalY > closeThreshold) {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                    return true;
                }

                animateToOriginal();

                break;
            case MotionEvent.ACTION_CANCEL:
                animateToOriginal();
                break;
        }
        // Every event that reaches this point is consumed, so the gesture keeps arriving here.
        return true;
    }

    public void setCanClose(boolean can) {
        this.canClose = can;
        // canClose is only read when a touch-down arrives, so the redraw does not change the
        // current gesture.
        invalidate();
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setScrollChangeYListener(OnScrollChangeYListener scrollChangeYListener) {
        onScrollChangeYListener = scrollChangeYListener;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public interface OnScrollChangeYListener {
        void onScrollChanged(float scrollY);
    }
}
