/*
 * An abstract base for popups that sit at the bottom of the screen. It loads the given layout and
 * passes the inflated view to initContentView, which subclasses implement. Showing and dismissing
 * use the library's bottom-to-top scale animation. Two helpers build decelerating translate
 * animations whose deltas are fractions of the popup's own size. One uses a fixed 250 ms and the
 * other a duration the caller gives.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public abstract class BottomPopupWindow extends BasePopupWindow {

    public BottomPopupWindow(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        initContentView(contentView);
    }


    /**
     * The deltas are relative to the popup's own size; for example, fromYDelta 1 and toYDelta 0
     * slide it in from one full height below.
     */
    public Animation createTranslateAnimation(float fromXDelta, float toXDelta,
                                              float fromYDelta, float toYDelta) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromXDelta,
                Animation.RELATIVE_TO_SELF, toXDelta,
                Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta
        );
        translateAnimation.setDuration(250);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Same as createTranslateAnimation, except the duration is given in milliseconds.
     */
    public Animation createTranslateAnimationWithDuration(float fromXDelta, float toXDelta,
                                              float fromYDelta, float toYDelta, long duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromXDelta,
                Animation.RELATIVE_TO_SELF, toXDelta,
                Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta
        );
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        return translateAnimation;
    }

    public abstract void initContentView(View contentView);

    @Override
    protected Animation onCreateShowAnimation(int width, int height) {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.BOTTOM_TO_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int width, int height) {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.BOTTOM_TO_TOP).toDismiss();
    }
}
