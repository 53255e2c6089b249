package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Full-bleed looping video for banners, without controls (short-video style).
 */
public class JzvdStdTikTok extends VideoView {

    public JzvdStdTikTok(Context context) {
        this(context, null);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
    }

    /** Sets the video to play; the title is not shown by this view. */
    public void setUp(String url, String title) {
        setVideoURI(Uri.parse(url));
    }

    /** Starts playback; it begins once the video is prepared. */
    public void startVideoAfterPreloading() {
        start();
    }
}
