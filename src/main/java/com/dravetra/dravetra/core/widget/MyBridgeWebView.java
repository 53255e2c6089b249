/*
 * Turns vertical scroll changes into scroll-state callbacks. Each onScrollChanged with a changed
 * top reports the direction and restarts a delayed check on the main thread, so onScrollStopped
 * fires only after scrolling has paused for STOP_DELAY ms. Nothing is reported until a listener is
 * set.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * JS-bridge web view that reports page scrolling: onScrolling(direction) while the page moves
 * (1 down the page, -1 up), onScrollStopped once it has been still for STOP_DELAY ms.
 */
public class MyBridgeWebView extends BridgeWebView {

    public interface OnScrollStateListener {
        void onScrolling(int state);

        void onScrollStopped();
    }

    /**
     * Quiet period in milliseconds; any new vertical scroll within it pushes the stop report back.
     */
    static final long STOP_DELAY = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScrollStateListener onScrollStateListener;
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (onScrollStateListener != null) {
                onScrollStateListener.onScrollStopped();
            }
        }
    };

    public MyBridgeWebView(Context context) {
        super(context);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStateListener(OnScrollStateListener listener) {
        this.onScrollStateListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only scrolls (t unchanged) are ignored, so they neither report nor reset the
        // stop timer.
        if (onScrollStateListener == null || t == oldt) {
            return;
        }
        onScrollStateListener.onScrolling(t > oldt ? 1 : -1);
        // Removing the pending check before reposting keeps at most one stop report queued per
        // burst of scrolling.
        handler.removeCallbacks(stopCheck);
        handler.postDelayed(stopCheck, STOP_DELAY);
    }
}
