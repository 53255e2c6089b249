/*
 * A LinearLayout whose touch handling can be switched by one flag. While needIntercept is true, it
 * intercepts every touch event, so its children never receive touches. While the flag is false, it
 * never intercepts, so touches go to children in the normal way.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomerLinearLayout extends LinearLayout {

    /**
     * Starts as true, so children get no touches until setNeedIntercept(false) is called.
     */
    private boolean needIntercept = true;

    public CustomerLinearLayout(Context context) {
        super(context);
    }

    public CustomerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return needIntercept;
    }
}
