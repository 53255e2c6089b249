/*
 * Callback for loading an image: it delivers the drawable on success or signals a failure.
 */
package com.dravetra.dravetra.core.widget;

import android.graphics.drawable.Drawable;

public interface DailyImageListener {
    void onImageLoaded(Drawable drawable);

    void onFailed();
}
