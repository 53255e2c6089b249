// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): what a cache manager does for a
// player: give the media player its (possibly cached) source, tell whether the source was cached, clear
// the cache of a URL or of everything, and report cache progress to its listener.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface ICacheManager {

    void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header,
                      File cachePath);

    void clearCache(Context context, File cachePath, String url);

    void release();

    boolean cachePreview(Context context, File cacheDir, String url);

    boolean hadCached();

    void setCacheAvailableListener(ICacheAvailableListener cacheAvailableListener);

    interface ICacheAvailableListener {

        void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
    }
}
