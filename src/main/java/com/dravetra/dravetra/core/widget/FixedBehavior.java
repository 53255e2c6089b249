package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixedBehavior extends AppBarLayout.Behavior {

    public FixedBehavior() {
        super();
    }

    public FixedBehavior(
            @NonNull
                    Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private OverScroller scroller;

    /**
     * The field is read once and cached. If the lookup fails, scroller stays null and the next
     * ACTION_DOWN or ACTION_UP tries again.
     */
    private void loadScroller() {
        if (scroller == null) {
            // The three getSuperclass steps count from the runtime class, so they reach the field
            // only when this object is exactly a FixedBehavior. A subclass would shift the chain
            // by one level.
            try {

                //反射获取到HeaderBehavior中的scroller
                //注意继承关系
                Field f = this.getClass().getSuperclass()
                        .getSuperclass().getSuperclass()
                        .getDeclaredField("scroller");

                // The field is not public, so access has to be opened before it can be read.
                f.setAccessible(true);
                scroller = (OverScroller) f.get(this);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent,
                                AppBarLayout child, MotionEvent ev) {
        //手指抬起的时候加载scroller
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The lift of the finger triggers the load. The event is still passed on
            // unchanged.
            loadScroller();
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any fling that is still running.
            loadScroller();
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
        return super.onTouchEvent(parent, child, ev);
    }


    @Override
    public void onAttachedToLayoutParams(@NonNull CoordinatorLayout.LayoutParams params) {
        super.onAttachedToLayoutParams(params);
    }

    @Override
    public void onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams();
    }
}
