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
                // Every call sets up the same fixed source with an empty title; path is not read.
                jzvdStdTikTok.setUp("http://media.example/c6e3dc12a1154626b3476d9bf3bd7266/6b56c5f0dc31428083757a45764763b0-5287d2089db37e62345123a1be272f8b.mp4", "");
                jzvdStdTikTok.startVideoAfterPreloading();
        }

        @Override
        public JzvdStdTikTok createVideoView(Context context) {
                return new JzvdStdTikTok(context);
        }
}
