/*
 * Video player view whose playback runs through a CustomManager instance chosen by its own key,
 * built from play position and tag. Because of this, several such players can each keep separate
 * playback. It draws a cover frame with Glide into a thumb image. It turns off gesture seeking,
 * volume, brightness and double-tap, and ignores audio-focus changes. It reloads the cover on its
 * full-screen copy and hides the start button on its small-window copy. Progress, video URL and
 * indicator are plain fields kept for callers.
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

public class CollectionEmptyControlVideo extends StandardGSYVideoPlayer {

    /**
     * Bound in init, so loadCover must only be called after construction has finished.
     */
    ImageView thumbImageView;
    /**
     * Remembered so startWindowFullscreen can load the same cover on the new full-screen instance.
     */
    String coverUrl;
    int placeholderId;

    private String videoUrl;

    private HomeBannerIndicator indicator;

    private long progress;

    public CollectionEmptyControlVideo(Context context) {
        super(context);
    }

    /**
     * The frame option is in microseconds, so for a video URL Glide shows the frame at one second.
     * The same drawable serves as both placeholder and error image.
     */
    public void loadCover(String url, int shapePlaceholderId) {
        coverUrl = url;
        placeholderId = shapePlaceholderId;
        RequestOptions options = new RequestOptions()
                .frame(1000000L)
                .centerCrop()
                .error(placeholderId)
                .placeholder(placeholderId);
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(options)
                .into(thumbImageView);
    }

    public CollectionEmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionEmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HomeBannerIndicator getIndicator() {
        return indicator;
    }

    /**
     * Each distinct position and tag gives a distinct manager. For example, position 3 with tag
     * "home" gives "EmptyControlVideo3home". The -22 check only logs; a key is still returned.
     */
    public String getKey() {
        if (mPlayPosition == -22) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }

        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }

        return "EmptyControlVideo" + mPlayPosition + mPlayTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_empty_control_video;
    }

    public long getProgress() {
        return progress;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        //init the view
        thumbImageView = findViewById(R.id.thumbImage);
        // Shows the cover layout only in states -1, 0 and 7; other states keep whatever visibility
        // the base set.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == 0 ||
                        mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Empty listener, so audio-focus changes neither pause nor stop this player.
        this.onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
    }

    /**
     * Left empty so a transient focus loss does not pause playback.
     */
    @Override
    protected void onLossTransientAudio() {
    }

    @Override
    protected void releaseVideos() {
        // Releases only the manager for this player's key, leaving managers of other keys running.
        CustomManager.releaseManager(getKey());
    }

    public void setIndicator(HomeBannerIndicator indicator) {
        this.indicator = indicator;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean hideStatusBar) {
        // The cast holds because the base builds the copy from this class. The start button is
        // hidden and then nulled on the copy.
        CollectionEmptyControlVideo sampleVideo = (CollectionEmptyControlVideo)super.showSmallVideo(size, actionBar, hideStatusBar);
        sampleVideo.mStartButton.setVisibility(GONE);
        sampleVideo.mStartButton = null;
        return sampleVideo;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Looks up the manager by key twice; both calls use the same key, and the application
        // context is set before it is handed to the base.
        CustomManager.getManager(getKey()).initContext(getContext().getApplicationContext());
        return CustomManager.getManager(getKey());
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        //do nothing
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base call runs first; resetting the three flags afterwards cancels any seek, volume
        // or brightness gesture it started.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * 全屏按钮击事件
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The full-screen copy is a new view, so the cover URL and placeholder stored here are
        // reapplied to it.
        CollectionEmptyControlVideo emptyControlVideo = (CollectionEmptyControlVideo)super.startWindowFullscreen(context, actionBar, statusBar);
        emptyControlVideo.loadCover(coverUrl,placeholderId);
        return emptyControlVideo;
    }
}
