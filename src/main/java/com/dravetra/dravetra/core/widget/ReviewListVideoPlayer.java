/*
 * Implements a video player for review list rows on top of StandardGSYVideoPlayer, giving each row
 * its own CustomManager instance keyed by play position and tag. getGSYVideoManager and
 * releaseVideos both look up that key, so playback and release stay tied to one row. The player
 * also keeps the bottom progress bar and bottom container out of the standard show and hide
 * handling, and turns off swipe changes to volume and brightness and double-tap pause.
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

/**
 * 评价列表中的播放器，继承StandardGSYVideoPlayer。
 */
public class ReviewListVideoPlayer extends StandardGSYVideoPlayer {


    public ReviewListVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ReviewListVideoPlayer(Context context) {
        super(context);
    }

    public ReviewListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == null) {
            return;
        }
        // The bottom progress bar and bottom container are skipped, so their visibility never
        // changes through this method.
        if (mBottomProgressBar == view) {
            return;
        }
        //底部容器的显示状态不在这里改变
        if (mBottomContainer == view) {
            return;
        }
        view.setVisibility(visibility);
    }

    @Override
    public int getLayoutId() {
        return R.layout.review_video_list;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent handles the move first. Clearing both flags afterwards keeps the swipe from
        // being treated as a volume or brightness change.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //滑动时不调节音量和亮度
        mChangeVolume = false;
        mBrightness = false;

    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        //不需要双击暂停
    }


    /**
     * 当前播放地址
     */
    public String getUrl() {
        return mUrl;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The manager is given the application context on every lookup, so it does not hold onto
        // the activity.
        CustomManager.getManager(getKey()).initContext(getContext().getApplicationContext());
        return CustomManager.getManager(getKey());
    }

    /**
     * 由播放位置和tag组成的 CustomManager key。
     */
    public String getKey() {

        // The log treats -22 as a play position that was never set. The key is still built and
        // returned.
        if (mPlayPosition == -22)
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");

        if (TextUtils.isEmpty(mPlayTag))
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");

        // A play position of 3 with tag "review" gives "VideoListVideoPlayer3review". Changing the
        // position or tag after playback starts points to a different manager.
        return "VideoListVideoPlayer" + mPlayPosition + mPlayTag;
    }

    @Override
    protected void releaseVideos() {
        // Releases only the manager for this row's key, leaving other rows' players untouched.
        CustomManager.releaseManager(getKey());
    }


}
