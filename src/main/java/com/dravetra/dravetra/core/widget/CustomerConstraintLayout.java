/*
 * A ConstraintLayout whose interception of touch events is a plain flag set by callers. With the
 * default true, it claims every touch stream before its children see it. setNeedIntercept(false)
 * lets touches reach the children again.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

public class CustomerConstraintLayout extends ConstraintLayout {

    private boolean needIntercept = true;

    public CustomerConstraintLayout(@NonNull @NotNull Context context) {
        super(context);
    }

    public CustomerConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass logic is skipped entirely, so the result is exactly the flag, whatever
        // the event is.
        return needIntercept;
    }

    public void setNeedIntercept(boolean need){
        needIntercept = need;
    }
}
