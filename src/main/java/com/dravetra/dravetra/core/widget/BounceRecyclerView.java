/*
 * A RecyclerView that stretches when dragged past its first or last item, by adding padding on
 * that end, and springs back on release. Orientation comes from the first styleable attribute: 0
 * is vertical, 1 is horizontal. onTouchEvent keeps the last touch coordinate along that axis from
 * one MOVE event to the next. The first MOVE of a gesture only records the position. UP and CANCEL
 * restore the starting padding and re-arm that first-MOVE step.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;

/**
 *  拉伸回弹的RecyclerView
 */
public class BounceRecyclerView extends RecyclerView {
    /**
     * Reset to true on UP and CANCEL, so each gesture starts by recording a fresh position.
     */
    private boolean firstTouch = true;
    private float lastTouch;
    // orientation只能取
    //vertical : 0
    //horizontal: 1
    private int orientation;
    /**
     * Field initializers run after the super constructor has applied XML padding, so these hold
     * the starting padding that later resets return to. Later outside setPadding calls do not
     * update them.
     */
    private int paddingTopOrigin = getPaddingTop();
    private int paddingBottomOrigin = getPaddingBottom();
    private int paddingLeftOrigin = getPaddingLeft();
    private int paddingRightOrigin = getPaddingRight();

    public BounceRecyclerView(Context context) {
        this(context, null);
    }
    public BounceRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BounceRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化自定义属性，第一个属性为方向
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BounceRecyclerView, defStyleAttr, 0);
        // A missing attribute gives 0, meaning vertical. The constructor does not restrict the
        // value, so anything other than 0 or 1 leaves moves with no stretch effect.
        orientation = ta.getInt(0, 0);
        ta.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch(e.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstTouch) {
                    if (orientation == 0) {
                        lastTouch = e.getY();
                    } else if (orientation == 1) {
                        lastTouch = e.getX();
                    }
                    firstTouch = false;
                    // Returning here skips super.onTouchEvent, so the list does not scroll on this
                    // first MOVE.
                    return false;
                }
                float touch;
                if (orientation == 0) {
                    touch = e.getY();
                    // At the top, dragging down 10px or more in one event adds half that delta to
                    // the top padding. For example, 300 to 340 adds 20. Padding keeps growing
                    // event by event. Dragging up 10px or more restores both originals. Moves
                    // under 10px change nothing.
                    if (!canScrollVertically(-1)) {
                        float deltaY = touch - lastTouch;
                        if (deltaY >= 10) {//下拉逻辑
                            setPadding(getPaddingLeft() , getPaddingTop() + (int)deltaY / 2 ,
                                    getPaddingRight() , getPaddingBottom());

                        }else if(deltaY <= -10) {//下拉恢复逻辑
                            setPadding(getPaddingLeft() , paddingTopOrigin ,
                                    getPaddingRight() , paddingBottomOrigin);
                        }
                    } else if (!canScrollVertically(1)) {
                        // At the bottom the delta is reversed, so an upward drag grows the bottom
                        // padding.
                        float deltaY = lastTouch - touch;
                        if (deltaY >= 10) {//上拉逻辑
                            setPadding(getPaddingLeft() , getPaddingTop() ,
                                    getPaddingRight() , getPaddingBottom() + (int)deltaY / 2);
                        }else if(deltaY <= -10) {//上拉恢复逻辑
                            setPadding(getPaddingLeft() , paddingTopOrigin ,
                                    getPaddingRight() , paddingBottomOrigin);
                        }
                    } else {
                        // When the list can scroll both ways, any stretch is cleared.
                        setPadding(getPaddingLeft() , paddingTopOrigin ,
                                getPaddingRight() , paddingBottomOrigin);
                    }
                } else if (orientation == 1) {
                    touch = e.getX();
                    if (!canScrollHorizontally(-1)) {
                        // Same logic on the x axis with left and right padding; deltaY here holds
                        // an x difference.
                        float deltaY = touch - lastTouch;
                        if (deltaY >= 10) {//左端拉伸逻辑
                            setPadding(getPaddingLeft() + (int) deltaY / 2, getPaddingTop(),
                                    getPaddingRight(), getPaddingBottom());

                        } else if (deltaY <= -10) {//左端恢复逻辑
                            setPadding(paddingLeftOrigin, getPaddingTop(),
                                    paddingRightOrigin, getPaddingBottom());
                        }
                    } else if (!canScrollHorizontally(1)) {
                        float deltaY = lastTouch - touch;
                        if (deltaY >= 10) {//右端拉伸逻辑
                            setPadding(getPaddingLeft(), getPaddingTop(),
                                    getPaddingRight() + (int) deltaY / 2, getPaddingBottom());
                        } else if (deltaY <= -10) {//右端恢复逻辑
                            setPadding(paddingLeftOrigin, getPaddingTop(),
                                    paddingRightOrigin, getPaddingBottom());
                        }
                    } else {
                        setPadding(paddingLeftOrigin, getPaddingTop(),
                                paddingRightOrigin, getPaddingBottom());
                    }
                } else {
                    // For an unknown orientation the last touch becomes 0.
                    touch = 0;
                }
                lastTouch = touch;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the padding of the active axis is restored; the other axis keeps whatever
                // it had.
                if (orientation == 0) {
                    setPadding(getPaddingLeft(), paddingTopOrigin,
                            getPaddingRight(), paddingBottomOrigin);
                } else if (orientation == 1) {
                    setPadding(paddingLeftOrigin, getPaddingTop(),
                            paddingRightOrigin, getPaddingBottom());
                }
                firstTouch = true;
                break;
            default:
                break;
        }
        // Every event except the first MOVE reaches RecyclerView, so normal scrolling and flinging
        // continue during a stretch.
        return super.onTouchEvent(e);
    }

    public int getOritation() {
        return orientation;
    }

    /**
     * Values other than 0 or 1 fall back to 0, vertical.
     */
    public void setOritation(int oritation) {
        this.orientation = oritation == 0
                || oritation == 1 ? oritation : 0;
    }
}
