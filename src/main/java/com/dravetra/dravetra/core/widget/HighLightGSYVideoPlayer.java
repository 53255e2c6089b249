/*
 * Video player built on StandardGSYVideoPlayer with its own layout and overlay. init binds the
 * layout's views and wires three things: a sound toggle that changes the global mute flag and
 * notifies an optional listener, a start icon that begins playback and swaps the start overlay for
 * the progress and bottom bars, and a progress listener that slides a marker view along a 311dp
 * track. Several base behaviors are replaced with no-ops: hiding widgets, reacting to transient
 * audio loss, double-tap and long-press. Drag gestures on the surface are kept from changing
 * position, volume or brightness. showStartLayout returns the overlay to its initial start state.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class HighLightGSYVideoPlayer extends StandardGSYVideoPlayer {
    private LinearLayout bottomLayout;
    private FrameLayout startLayout;
    private ImageView startIcon;
    private ImageView soundIcon;
    /**
     * Starts false. It changes only through the sound icon click or setSound.
     */
    private boolean soundOn;
    /**
     * Optional. While it is null, toggles are not reported.
     */
    private OnVoiceClickListener voiceClickListener;
    private FrameLayout progressLayout; //进度条layout
    private View progressView; //进度条view  用于设置margin
    private MySeekBar seekBar;  //进度条

    public HighLightGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HighLightGSYVideoPlayer(Context context) {
        super(context);
    }

    public HighLightGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in init, or the listener setup there fails
        // on a null view.
        return R.layout.video_high_light;
    }

    @Override
    protected void init(Context context) {
        // The view lookups follow the base class initialization for this player.
        super.init(context);
        progressLayout = findViewById(R.id.fl_progress);
        progressView = findViewById(R.id.view_progress);
        startIcon = findViewById(R.id.iv_video_start);
        startLayout = findViewById(R.id.fl_start);
        bottomLayout = findViewById(R.id.layout_bottom);
        seekBar = findViewById(R.id.progress);
        soundIcon = findViewById(R.id.iv_sound);
        soundIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Icon and mute state are chosen from the old value before it flips. For example,
                // soundOn false shows the sound icon, unmutes, and soundOn then becomes true.
                if (!soundOn) {
                    soundIcon.setImageResource(R.drawable.ic_high_light_sound);
                    GSYVideoManager.instance().setNeedMute(false);
                } else {
                    soundIcon.setImageResource(R.drawable.ic_high_light_mute);
                    GSYVideoManager.instance().setNeedMute(true);
                }
                soundOn = !soundOn;
                if (voiceClickListener == null) {
                    return;
                }
                // The listener receives the value after the flip.
                voiceClickListener.onSoundToggled(soundOn);
            }
        });

        startIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The base class handles the play action. The overlay then switches from the start
                // layout to the progress and bottom layouts, the reverse of showStartLayout.
                clickStartIcon();
                startLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                // A tracking event is sent on every click of the start icon.
                TrackEventBuilder eventBuilder = new TrackEventBuilder().withEventName("highlights_picturevideo_video")
                        .withEventCategory("product_detail_page").withEventAction("video_play");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(eventBuilder);
            }
        });

        setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                int max = seekBar.getMax();
                // The progress fraction is scaled to a 311dp track in pixels. Example: with max
                // 100, progress 50 and a density of 3, the track is 933px and x is 466.5.
                float x = ((float) progress / max) * DensityUtil.dip2px(mContext, 311.0F);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressView.getLayoutParams();
                // Only the left margin changes, so the marker moves horizontally; with the example
                // above it becomes 466.
                params.setMargins((int) x, 0, 0, 0);
                progressView.setLayoutParams(params);
            }
        });

        seekBar.setTouch(true);
    }

    @Override
    protected void hideAllWidget() {
        //do nothing
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == null) {
            return;
        }
        // The start button is always made visible, whatever visibility was requested.
        if (mStartButton != null && view == mStartButton) {
            mStartButton.setVisibility(VISIBLE);
        } else if (mBottomProgressBar == view) {
            // The bottom progress bar and bottom container are never changed here.
            return;
        } else if (mBottomContainer == view) {
            return;
        } else {
            view.setVisibility(visibility);
        }

    }

    public void showStartLayout() {
        startLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // The playing state shows ic_high_light_start, and every other state shows
            // ic_high_light_pause.
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_high_light_start);
            } else {
                imageView.setImageResource(R.drawable.ic_high_light_pause);
            }
        }
    }

    @Override
    protected void onLossTransientAudio() {
        //do nothing
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        //do nothing
    }

    @Override
    protected void touchLongPress(MotionEvent e) {
        //do nothing
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // These are cleared after super, so the drag does not go on as a seek, volume or
        // brightness change.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * 设置声音开关状态
     */
    public void setSound(boolean sound) {
        // Only the flag and icon change here. The global mute state and the listener are not
        // touched. The flag is stored even before init has bound soundIcon.
        soundOn = sound;
        if (soundIcon == null) {
            return;
        }
        soundIcon.setImageResource(sound ? R.drawable.ic_high_light_sound : R.drawable.ic_high_light_mute);
    }

    /**
     * 设置声音开关回调监听
     *
     */
    public void setOnVoiceClickListener(OnVoiceClickListener onVoiceClickListener) {
        // Passing null stops toggle callbacks.
        voiceClickListener = onVoiceClickListener;
    }

    /**
     * 获取当前播放位置
     */
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * 点击声音开关事件回调
     */
    public interface OnVoiceClickListener {
        /**
         * 点击后声音开关事件回调
         * @param soundOn true 声音开
         */
        void onSoundToggled(boolean soundOn);
    }
}
