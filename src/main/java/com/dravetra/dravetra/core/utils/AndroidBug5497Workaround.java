/*
 * Shrinks an activity's content view to the visible window height while the soft keyboard is up,
 * and restores the full root height when it hides. The constructor registers a global layout
 * listener on the first child of the window's content frame. After each layout pass,
 * possiblyResizeChildOfContent compares the visible display frame height with the last one seen.
 * Only when that height changes does it rewrite the child's layout params height and request a new
 * layout.
 */
package com.dravetra.dravetra.core.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android的bug5497
 **/

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity(Activity activity) {
        // The instance is not stored; the anonymous listener keeps a reference to it, so it lives
        // as long as the view tree observer keeps the listener.
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always counts as a
     * change.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);

        mChildOfContent = content.getChildAt(0);

        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();

        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = rootViewHeight - usableHeightNow;

            // More than a quarter of the root height hidden counts as keyboard shown. With a root
            // of 2400 and 1500 visible, 900 > 600 gives height 1500; with 2300 visible, 100 < 600
            // gives 2400.
            if (heightDifference > (rootViewHeight / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = rootViewHeight - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = rootViewHeight;
            }
            mChildOfContent.requestLayout();
            // Recording the height means the layout pass triggered by requestLayout sees no change
            // and does not resize again.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
