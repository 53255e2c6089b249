/*
 * Each carousel item is scaled by its distance from the center, and along the scroll axis it is
 * moved toward the center by half the size it lost.
 */
package com.dravetra.dravetra.core.widget.carouselLayoutManager;

import android.view.View;

/**
 * Zooms in central item
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformItem(final View item, final float position, final int orientation) {
        // At position 0, atan(1) is π/4, so scale = 2·(1 − 0.5) = 1; at position ±1, atan(2) ≈
        // 1.107, so scale ≈ 0.59, and it keeps falling toward 0.
        final float scale = 2 * (float) (-2 * StrictMath.atan(Math.abs(position) + 1) / Math.PI + 1);

        float translationX = 0;
        float translationY = 0;
        if (1 == orientation) {
            // Orientation 1 is vertical.
            translationY = Math.signum(position) * item.getMeasuredHeight() * (1 - scale) / 2;
        } else {
            translationX = Math.signum(position) * item.getMeasuredWidth() * (1 - scale) / 2;
        }

        return new ItemTransformation(scale, scale, translationX, translationY);
    }
}
