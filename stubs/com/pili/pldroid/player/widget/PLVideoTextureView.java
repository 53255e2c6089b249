// Stand-in for PLDroidPlayer's PLVideoTextureView (com.qiniu:pldroid-player, not served here). It plays
// nothing: it is a FrameLayout that keeps the path, volume, aspect ratio and play state, and calls the
// listeners as a player would. The first start() after setVideoPath reports prepared and then info 3
// (video rendering started) and hides the buffering indicator; start() without a path reports an error.
// Nothing ever completes: duration and position stay 0.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoTextureView extends FrameLayout {

    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    private static final int ERROR_CODE_OPEN_FAILED = -2;

    private String mVideoPath;
    private boolean mPrepared;
    private boolean mPlaying;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private int mDisplayAspectRatio;
    private View mBufferingIndicator;

    private PLOnPreparedListener mOnPreparedListener;
    private PLOnInfoListener mOnInfoListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnCompletionListener mOnCompletionListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        mPrepared = false;
        mPlaying = false;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        mBufferingIndicator = bufferingIndicator;
    }

    /**
     * The ratio is only kept. No frame is drawn, so it changes no layout, unlike PLDroidPlayer,
     * which scales the video by it.
     */
    public void setDisplayAspectRatio(int ratio) {
        mDisplayAspectRatio = ratio;
    }

    /**
     * The volumes are only kept. No sound plays, so they change nothing, unlike PLDroidPlayer,
     * which sets the player's output volume.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    public void start() {
        if (TextUtils.isEmpty(mVideoPath)) {
            mPlaying = false;
            showBuffering(false);
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(ERROR_CODE_OPEN_FAILED);
            }
            return;
        }
        mPlaying = true;
        showBuffering(false);
        // Both listeners run at once inside start, with a prepared time of 0. PLDroidPlayer
        // instead prepares the stream asynchronously and calls back later with the time it really
        // took.
        if (!mPrepared) {
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(0);
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public void stopPlayback() {
        mPlaying = false;
        mPrepared = false;
        showBuffering(false);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    private void showBuffering(boolean show) {
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
