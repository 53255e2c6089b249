/*
 * Shows one preview item, either an image or a video chosen by the bean's type, and tapping the
 * content finishes the host activity. onCreateView reads back the arguments stored by newInstance,
 * inflates the layout and, for video, wires play, retry and mute controls plus player callbacks
 * that switch the play, loading and error overlays. Playback progress is polled by a main-looper
 * Handler using message code 2, which reschedules itself every 50 ms. Code that starts the video
 * posts that message, and code that pauses or stops it removes it. Pager visibility hints and
 * onPause also start or pause playback.
 */
package com.dravetra.dravetra.ui.review;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.PreviewBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.github.chrisbanes.photoview.PhotoView;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class PreviewFragment extends Fragment {
    private View rootView;
    private PhotoView photoView;
    private ImageView playButton, volumeIcon, errorIcon;
    private PLVideoTextureView videoView;
    private ProgressBar progressBar;
    private FrameLayout loadingLayout;
    private LinearLayout errorLayout;
    private RelativeLayout videoLayout;
    private PreviewBean previewBean;
    private boolean autoPlay;

    /**
     * True until the first auto-play. Because it is never reset, a rebuilt view of the same
     * instance does not auto-play again.
     */
    private boolean started = true;
    /**
     * Videos start silent; the volume icon flips this flag and updateVolume applies it.
     */
    private boolean muted = true;

    /**
     * getActivity returns null once the fragment is detached, so a late tap does nothing.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * Bound to the main looper so handleMessage may update views directly.
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                // Before the player knows the length, duration is 0 or less, so the bar is left
                // alone and the poll retries in 50 ms.
                long duration = videoView.getDuration();
                if (duration <= 0) {
                    this.sendEmptyMessageDelayed(2, 50);
                    return;
                }
                // Scales position to thousandths of the duration; e.g. 15000 ms into a 60000 ms
                // video gives 250.
                long l = videoView.getCurrentPosition() * 1000L / duration;
                if (l < 0) {
                    // A negative value ends the polling loop until something posts code 2 again.
                    return;
                }
                progressBar.setProgress((int) l);
                this.sendMessageDelayed(this.obtainMessage(2), 50);
            }
        }
    };

    /**
     * Packs the bean and the flag into arguments so they are still available when the framework
     * recreates the fragment.
     */
    public static PreviewFragment newInstance(PreviewBean previewBean, boolean autoPlay) {
        Bundle args = new Bundle();
        args.putSerializable("data", previewBean);
        args.putBoolean("auto", autoPlay);
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the icon and the player volume in step with muted; 0,0 silences both channels and 1,1
     * restores full volume.
     */
    private void updateVolume() {
        if (muted) {
            volumeIcon.setImageResource(R.drawable.icon_volume_unable);
            videoView.setVolume(0, 0);
        } else {
            volumeIcon.setImageResource(R.drawable.icon_volume);
            videoView.setVolume(1, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            previewBean = (PreviewBean) arguments.getSerializable("data");
            autoPlay = arguments.getBoolean("auto");
        }

        rootView = inflater.inflate(R.layout.item_preview, container, false);
        photoView = rootView.findViewById(R.id.photoview_image);
        videoLayout = rootView.findViewById(R.id.video_layout);
        playButton = rootView.findViewById(R.id.iv_play);
        volumeIcon = rootView.findViewById(R.id.volume);
        videoView = rootView.findViewById(R.id.ptv_video);
        progressBar = rootView.findViewById(R.id.pb_video);
        loadingLayout = rootView.findViewById(R.id.fl_loading);
        errorLayout = rootView.findViewById(R.id.ll_error);
        errorIcon = rootView.findViewById(R.id.iv_error);

        // Type 0 is an image; any other value is handled as a video.
        if (previewBean.getType() == 0) {
            photoView.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            ImageLoader.load(getContext(), previewBean.getPicUrl(), photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        } else {
            photoView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            // The player shows loadingLayout itself while it buffers.
            videoView.setBufferingIndicator(loadingLayout);
            videoView.setVideoPath(previewBean.getVideoUrl());
            // Applies the muted default before any playback can start.
            updateVolume();
            videoView.setDisplayAspectRatio(1);
            // Auto-play only once, for the initially selected page
            if (autoPlay && started) {
                videoView.start();
                started = false;
                progressHandler.sendEmptyMessage(2);
            }

            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the player and the polling before finishing, so no queued message
                    // touches the views after the tap.
                    videoView.stopPlayback();
                    progressHandler.removeMessages(2);
                    finishActivity();
                }
            });

            volumeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    muted = !muted;
                    updateVolume();
                }
            });

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playButton.setVisibility(View.GONE);
                    // Also clears any error overlay so a manual restart begins from a clean state.
                    errorLayout.setVisibility(View.GONE);
                    videoView.start();
                    progressHandler.sendEmptyMessage(2);
                }
            });

            errorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playButton.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    // A retry shows the loading overlay right away; the info listener hides it
                    // again once code 3 arrives.
                    loadingLayout.setVisibility(View.VISIBLE);
                    videoView.start();
                    progressHandler.sendEmptyMessage(2);
                }
            });

            videoView.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int i) {
                }
            });

            videoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int i, int i1) {
                    // Code 3 clears every overlay that the play, retry and error paths may have
                    // shown.
                    if (i == 3) {
                        playButton.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                    }
                }
            });

            videoView.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int i) {
                    playButton.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            videoView.setOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                    // On completion the bar resets and the play button returns, so tapping it
                    // replays through the play listener.
                    playButton.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    progressHandler.removeMessages(2);
                }
            });
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the fragment itself is destroyed, not just its view.
        videoView.stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        playButton.setVisibility(View.VISIBLE);
        // Passing null removes every pending message and callback, not only the code 2 poll.
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can send hints before onCreateView has run; views are unset then, so the call
        // returns early.
        if (rootView == null) {
            return;
        }

        // Becoming visible starts playback and polling. Becoming hidden pauses only if the video
        // is actually playing.
        if (isVisibleToUser && videoView != null) {
            playButton.setVisibility(View.GONE);
            videoView.start();
            progressHandler.sendEmptyMessage(2);
        } else if (!isVisibleToUser && videoView.isPlaying()) {
            videoView.pause();
            progressHandler.removeMessages(2);
        }
    }
}
