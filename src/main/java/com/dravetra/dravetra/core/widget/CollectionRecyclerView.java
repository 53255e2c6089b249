/*
 * A vertical list that stops intercepting a touch gesture once the gesture is judged horizontal,
 * so horizontally scrolling children keep those swipes. The direction is decided once, on the
 * first move after the press, and stays set until the next press.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CollectionRecyclerView extends RecyclerView {
    public CollectionRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CollectionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 手势方向
    private int gestureDirection;
    // 记录按下坐标
    private float downX = 0;
    private float downY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // gestureDirection is 0 while undecided, 1 for horizontal and 2 for vertical. ACTION_DOWN
        // resets it to 0, so each gesture is classified afresh.
        switch(e.getAction()){
            case MotionEvent.ACTION_DOWN: {
                gestureDirection = 0;
                downX = e.getX();
                downY = e.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = e.getX();
                float moveY = e.getY();
                // 根据滑动角度判断水平从滑动还是垂直滑动
                if (gestureDirection == 0) {
                    // Ties count as vertical. A first move of dx 10, dy 4 is horizontal. A first
                    // move of dx 5, dy 5 is vertical and falls through to normal RecyclerView
                    // interception.
                    if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                        gestureDirection = 1;
                    } else {
                        gestureDirection = 2;
                    }
                }
                // 如果当前不是垂直滑动，不执行交互
                if (gestureDirection == 1) {
                    // Returning false skips super, so the list never takes over a horizontal
                    // gesture.
                    return false;
                }
                // 记录坐标
                downX = moveX;
                downY = moveY;
                break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
