/*
 * A refresh layout that can hand a vertical drag to its parent view by scrolling the parent
 * directly and keeping the event from the refresh logic. dispatchTouchEvent classifies each
 * gesture on its first move, then calls scrollParent, which sets isParentScrolling for that move.
 * downX and downY are advanced after every move, so each step works on the distance since the
 * previous event.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class CouponSmartRefreshLayout extends SmartRefreshLayout {
    public CouponSmartRefreshLayout(Context context) {
        super(context);
    }

    public CouponSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void scrollParent(float moveY) {
        // The flag is cleared on every call, so it holds only for the current move event.
        isParentScrolling = false;

        // While a pull-to-refresh is in progress or refreshing, the parent is left alone so the
        // refresh gesture continues.
        if (getState() == RefreshState.Refreshing
                || getState() == RefreshState.ReleaseToRefresh
                || getState() == RefreshState.PullDownToRefresh) {
            return;
        }

        View parent = (View) getParent();
        if (parent == null) {
            return;
        }

        // 手指向下移动且 parent 还能向下滚动时，不交给 parent
        if (moveY > downY && parent.canScrollVertically(1)) {
            // When the finger moves down, the drag stays with this layout.
            isParentScrolling = false;
        }

        // 手指向上移动且 parent 还能向上滚动时，交给 parent
        if (moveY < downY && parent.canScrollVertically(-1)) {
            isParentScrolling = true;
        }

        if (isParentScrolling) {
            //将滑动交给parent处理
            parent.scrollBy(0, (int) (downY - moveY));
        }
    }

    // 手势方向
    private int scrollState;
    // 记录按下坐标
    private float downX = 0;
    private float downY = 0;
    // 标记滑动是否交给 parent 处理
    private boolean isParentScrolling = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN: {
                scrollState = 0;
                downX = ev.getX();
                downY = ev.getY();
                // The gesture is claimed from the press, so ancestors cannot intercept it before
                // its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = ev.getX();
                float moveY = ev.getY();
                // 根据滑动角度判断水平从滑动还是垂直滑动
                if (scrollState == 0) {
                    // scrollState is 0 while undecided, 1 for horizontal and 2 for vertical, and
                    // ties count as vertical. Horizontal gestures skip the handoff and go straight
                    // to the refresh layout.
                    if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                        scrollState = 1;
                    } else {
                        scrollState = 2;
                    }
                }
                // 垂直滑动时判断是否交给 parent 滚动
                if (scrollState == 2) {
                    scrollParent(moveY);
                    // When the drag goes to the parent, ancestors may intercept again, and false
                    // is returned without calling super, so SmartRefreshLayout never sees this
                    // move. The coordinates are still advanced for the next delta.
                    if(isParentScrolling){
                        getParent().requestDisallowInterceptTouchEvent(false);
                        downX = moveX;
                        downY = moveY;
                        return false;
                    }else{
                        // 禁止父布局拦截事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // 记录坐标
                downX = moveX;
                downY = moveY;
                break;
            }
            // Cancel and up both release the hold taken on ACTION_DOWN, so ancestors can intercept
            // normally again.
            case MotionEvent.ACTION_CANCEL:{
                // 允许父布局拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            case MotionEvent.ACTION_UP:{
                // 允许父布局拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
