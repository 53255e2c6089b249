/*
 * FontTextView that reports an upward finger drag as a non-positive offset from its starting Y
 * through OnScrollChangeYListener, while still working as a clickable view. Each gesture records
 * its down point, and once the finger strays beyond the system touch slop the gesture counts as a
 * drag. On release, a touch that never dragged performs a click, and a drag of more than
 * dismissThreshold pixels upward fires OnFinishListener. Any other release, or a cancel, animates
 * the reported offset back to zero over 150 ms.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.language.view.FontTextView;

public class ScrollDismissTopTextView extends FontTextView {
    private OnFinishListener finishListener;
    private OnScrollChangeYListener scrollChangeYListener;

    private float lastRawY;
    private float posY;
    private float originalPosY;
    private float dismissThreshold;
    float downY = 0;
    float downX = 0;
    private boolean moved;
    /**
     * Read in every constructor because the field is final; movement beyond it on either axis
     * counts as a drag.
     */
    private final int touchSlop;

    public interface OnFinishListener {
        void onFinish();
    }

    // 主动通知上下滑动的位置
    public interface OnScrollChangeYListener {
        void onPositionChanged(float Y);
    }

    public ScrollDismissTopTextView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initFields(context);
    }

    private void startResetAnimation() {
        ValueAnimator moveAnimator = ValueAnimator.ofFloat(posY, originalPosY);
        moveAnimator.setDuration(150);
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (scrollChangeYListener != null) {
                    scrollChangeYListener.onPositionChanged(value - originalPosY);
                }
            }
        });
        moveAnimator.start();
    }

    /**
     * posY and originalPosY use -1 to mean unset; the context argument is not used.
     */
    private void initFields(Context context) {
        posY = -1;
        originalPosY = -1;
        dismissThreshold = 200;
    }

    public ScrollDismissTopTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initFields(context);
    }

    public ScrollDismissTopTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initFields(context);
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

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float rawY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                moved = false;
                lastRawY = rawY;
                // Captured only on the first gesture and reused afterwards, so offsets stay
                // relative to that first position.
                if (-1 == originalPosY) {
                    originalPosY = getY();
                }
                posY = originalPosY;
                break;
            case MotionEvent.ACTION_MOVE:
                float y;
                y = ev.getY();
                float x = ev.getX();
                // The slop test uses view coordinates from the down point, but the position below
                // uses raw deltas. With a slop of 16, an upward 10 px move still counts as a tap
                // yet is already reported as a -10 offset.
                float dy = Math.abs(y - downY);
                float dx = Math.abs(x - downX);
                if (dy > touchSlop || dx > touchSlop) {
                    moved = true;
                }

                y = rawY - lastRawY;
                posY = posY + y;
                // Clamping keeps posY at or above originalPosY, so reported offsets never go above
                // zero.
                if (posY > originalPosY) {
                    posY = originalPosY;
                }
                if (scrollChangeYListener != null) {
                    scrollChangeYListener.onPositionChanged(posY - originalPosY);
                }
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // A tap returns here, before any dismiss or reset animation can run.
                    performClick();
                    return true;
                } else if (originalPosY - posY > dismissThreshold) {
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
        // Consuming every action without calling super means the TextView's own click handling
        // never sees the gesture, which is why ACTION_UP calls performClick itself.
        return true;
    }
}
