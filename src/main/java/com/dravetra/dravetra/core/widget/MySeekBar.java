/*
 * Makes a seek bar whose touch input can be switched off. Touch starts disabled, because the flag
 * defaults to false, and stays off until setTouch(true) is called.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekBar extends AppCompatSeekBar {

    private boolean touchEnabled;

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, returning false leaves the event unconsumed, so dragging cannot move the
        // thumb.
        if (touchEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setTouch(boolean targetState) {
        this.touchEnabled = targetState;
    }
}
