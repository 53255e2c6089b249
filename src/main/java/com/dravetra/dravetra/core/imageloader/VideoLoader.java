package com.dravetra.dravetra.core.imageloader;

import android.content.Context;

import com.dravetra.dravetra.core.widget.JzvdStdTikTok;
import com.youth.banner.loader.VideoLoaderInterface;

/**
 * Banner loader that supplies JzvdStdTikTok views for video items.
 */
public class VideoLoader implements VideoLoaderInterface<JzvdStdTikTok> {

        @Override
        public void playVideo(Context context, Object path, JzvdStdTikTok jzvdStdTikTok) {
                // Every call sets up the given path as the source with an empty title.
                jzvdStdTikTok.setUp(String.valueOf(path), "");
                jzvdStdTikTok.startVideoAfterPreloading();
        }

        @Override
        public JzvdStdTikTok createVideoView(Context context) {
                return new JzvdStdTikTok(context);
        }
}
