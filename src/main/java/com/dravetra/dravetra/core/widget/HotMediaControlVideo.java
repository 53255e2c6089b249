/*
 * Video player on the GSY standard player with its own layout, where full-screen swipes neither
 * seek nor change volume or brightness, and double taps do nothing.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dravetra.dravetra.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class HotMediaControlVideo extends StandardGSYVideoPlayer {

    public HotMediaControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HotMediaControlVideo(Context context) {
        super(context);
    }

    public HotMediaControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hot_media_control_video;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first, then the three flags are cleared, overriding whichever
        // gesture it chose.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    /**
     * The empty override replaces the base double-tap handling.
     */
    @Override
    protected void touchDoubleUp(MotionEvent e) {
    }
}
