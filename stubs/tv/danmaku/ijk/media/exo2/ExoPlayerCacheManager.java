// Stand-in for GSYVideoPlayer's ExoPlayer cache (gsyVideoPlayer-exo2, tv.danmaku.ijk.media.exo2, not served
// here): the cache manager CacheFactory.setCacheManager(ExoPlayerCacheManager.class) chooses. Nothing is
// cached here: the player is given the URL and headers as they are, nothing counts as cached and there is
// nothing to clear.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ExoPlayerCacheManager implements ICacheManager {

    private static final String TAG = "ExoPlayerCacheManager";

    @Override
    public void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header,
                             File cachePath) {
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url), header);
        } catch (IOException e) {
            Log.e(TAG, "cannot set data source " + url, e);
        }
    }

    @Override
    public void clearCache(Context context, File cachePath, String url) {
    }

    @Override
    public void release() {
    }

    @Override
    public boolean cachePreview(Context context, File cacheDir, String url) {
        return false;
    }

    @Override
    public boolean hadCached() {
        return false;
    }

    @Override
    public void setCacheAvailableListener(ICacheAvailableListener cacheAvailableListener) {
    }
}
