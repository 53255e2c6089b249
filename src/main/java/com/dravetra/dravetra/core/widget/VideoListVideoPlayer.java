/*
 * List-item video player on StandardGSYVideoPlayer that takes its playback manager from
 * CustomManager under a key built from its play position and play tag. releaseVideos frees only
 * that key's manager. It also uses its own layout, ignores double taps, and never changes the
 * bottom progress bar or bottom controls through setViewShowState. Volume and brightness drag
 * gestures are turned off.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravetra.dravetra.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class VideoListVideoPlayer extends StandardGSYVideoPlayer {


    public VideoListVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoListVideoPlayer(Context context) {
        super(context);
    }


    public VideoListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_video_list;
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        //不需要双击暂停
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // A null view is ignored instead of failing.
        if (view == null) {
            return;
        }
        //拦截底部进度条显示
        if (mBottomProgressBar == view) {
            return;
        }
        //拦截底部控制栏显示
        if (mBottomContainer == view) {
            return;
        }

        // Every other view gets the requested visibility; the two bars above keep whatever
        // visibility they already had.
        view.setVisibility(visibility);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    /**
     * 获取 Gsy Video
     */
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // initContext is called with the application context on every lookup, before the manager
        // for the same key is returned.
        CustomManager.getManager(getKey()).initContext(getContext().getApplicationContext());
        return CustomManager.getManager(getKey());
    }

    /**
     * 获取当前播放器对应的 key
     *
     * @return
     */
    public String getKey() {
        // -22 is treated as the unset position. Only an error is logged, and the key is still
        // built and returned.
        if (mPlayPosition == -22) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() " + "******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() " + "******* PlayTag never set. ********");
        }
        // Position 3 with tag "feed" gives "VideoListVideoPlayer3feed". The same position and tag
        // always map to the same key.
        return "VideoListVideoPlayer" + mPlayPosition + mPlayTag;
    }

    /**
     * 释放当前 key 对应的播放器
     */
    @Override
    protected void releaseVideos() {
        // Only the manager stored under this player's key is released.
        CustomManager.releaseManager(getKey());
    }

    /**
     * Returns the address the base player currently holds.
     */
    public String getUrl() {
        return mUrl;
    }
}
