/*
 * A video player built on the standard player that uses its own layout and shows a cover image
 * loaded with Glide. It turns off touch seeking, volume and brightness gestures, double-tap and
 * audio-focus handling. Playback goes through a CustomManager instance chosen by a key made from
 * the play position and play tag. getGSYVideoManager and releaseVideos both use that same key, so
 * players with different keys get separate managers. It also carries a progress value, a video URL
 * and an indicator for callers, none of which this class reads.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravetra.dravetra.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * 具有适配封面的充满屏播放器
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    private HomeBannerIndicator indicator;
    private long progress;
    private String videoUrl;

    /**
     * Kept so that a fullscreen copy of this player can reload the same cover.
     */
    String coverUrl;
    int placeholderRes;
    ImageView thumbImageView;

    /**
     * frame(1000000L) asks Glide for the frame at 1,000,000 microseconds (one second) when the URL
     * is a video. The same resource serves as placeholder and error image. thumbImageView must
     * already have been found by init before this is called.
     */
    public void loadCover(String url, int placeholderId) {
        coverUrl = url;
        placeholderRes = placeholderId;
        Glide
                .with(getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions()
                        .frame(1000000L)
                        .centerCrop()
                        .error(placeholderId)
                        .placeholder(placeholderId)
                )
                .into(thumbImageView);
    }

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The cover layout is made visible only when the current state is one of the three listed
        // values.
        thumbImageView = (ImageView) findViewById(R.id.thumbImage);
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // 忽略音频焦点变化
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first; the flags are cleared afterwards, so a drag on the surface in
        // fullscreen neither seeks nor changes volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        //不需要双击暂停
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class returns a new player instance; the cast relies on it being this class.
        // The new instance has its own thumbnail view, so the cover is loaded into it again.
        EmptyControlVideo videoPlayer = (EmptyControlVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        videoPlayer.loadCover(coverUrl, placeholderRes);
        return videoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        EmptyControlVideo videoPlayer = (EmptyControlVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The start button is hidden and then its reference is cleared on the small-window copy
        // only.
        videoPlayer.mStartButton.setVisibility(GONE);
        videoPlayer.mStartButton = null;
        return videoPlayer;
    }

    @Override
    protected void releaseVideos() {
        CustomManager.releaseManager(getKey());
    }

    @Override
    protected void onLossTransientAudio() {

    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Each call passes the application context to the manager for this key before returning
        // it.
        CustomManager.getManager(getKey()).initContext(getContext().getApplicationContext());
        return CustomManager.getManager(getKey());
    }

    public String getKey() {
        // -22 marks an unset position. The error is only logged and the key is still built; for
        // example, position 3 and tag "home" give "EmptyControlVideo3home".
        if (mPlayPosition == -22) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }

        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return "EmptyControlVideo" + mPlayPosition + mPlayTag;
    }

    /**
     * Only stored for callers; nothing in this class reads it.
     */
    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * Returns the URL held by the base player, which is separate from the value set through
     * setVideoUrl.
     */
    public String getUrl() {
        return mUrl;
    }

    public HomeBannerIndicator getIndicator() {
        return indicator;
    }

    public void setIndicator(HomeBannerIndicator indicator) {
        this.indicator = indicator;
    }

    public long getProgress() {
        return progress;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
