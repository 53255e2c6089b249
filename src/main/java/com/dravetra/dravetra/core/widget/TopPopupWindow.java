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

/**
 * Subclasses get the view passed to onViewCreated through onContentViewCreated. The constructor passes the
 * layout id and Gravity.TOP on in this order.
 */
public abstract class TopPopupWindow extends BasePopupWindow {

    public TopPopupWindow(Context context, int contentViewId) {
        super(context);
        setContentView(contentViewId);
        setPopupGravity(Gravity.TOP);
    }

    @Override
    protected Animation onCreateShowAnimation(int width, int height) {
        // Show and dismiss use the same scale; the show one ends with toShow, the other with toDismiss.
        return AnimationHelper.asAnimation().withScale(ScaleConfig.TOP_TO_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int width, int height) {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.TOP_TO_BOTTOM).toDismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
         onContentViewCreated(contentView);
    }

    public abstract void onContentViewCreated(View view);

    /**
     * 创建平移动画，坐标均为相对自身尺寸的比例
     * @param fromX 起始x
     * @param toX 结束x
     * @param fromY 起始y
     * @param toY 结束y
     * @return Animation
     */
    public Animation createTranslateAnimation(float fromX, float toX,float fromY, float toY){
        // RELATIVE_TO_SELF makes the values fractions of the view's own size: fromY -1 to toY 0
        // slides it down from one full height above. The animation lasts 250 ms and slows toward
        // the end.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        );
        animation.setDuration(250);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
