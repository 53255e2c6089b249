/*
 * Turns KeyboardUtils' single height callback for an activity into separate show and hide calls on
 * a listener, with a positive height counting as shown.
 */
package com.dravetra.dravetra.core.utils;

import android.app.Activity;

/**
 * Reports the soft keyboard opening and closing in an activity.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            private int shownHeight;

            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    shownHeight = height;
                    listener.keyBoardShow(height);
                } else {
                    // Hide gets the last positive height, or 0 before any show, not the incoming
                    // value.
                    listener.keyBoardHide(shownHeight);
                }
            }
        });
    }
}
