/*
 * Splash-screen video player built on StandardGSYVideoPlayer with its own layout, in which
 * dragging on the video changes neither playback position, volume nor brightness.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dravetra.dravetra.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SplashEmptyControlVideo extends StandardGSYVideoPlayer {


    public SplashEmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SplashEmptyControlVideo(Context context) {
        super(context);
    }

    public SplashEmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The base player inflates this layout in place of its standard controls.
        return R.layout.splash_empty_control_video;
    }



    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first, and clearing the three flags afterwards overrides whatever it
        // decided for this drag. Moving this call below the assignments would let the base class
        // switch the gestures back on.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;


        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }
}
