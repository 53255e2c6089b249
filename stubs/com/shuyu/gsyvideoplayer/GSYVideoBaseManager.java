// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): a video manager, the one engine
// (getPlayManager, from PlayerFactory) and cache manager (getCacheManager, from CacheFactory) that a player
// view plays through. prepare opens the source and then tells the view (its listener) on the main thread
// that it is ready, or that it failed (empty URL, no engine, unreadable source). The mute flag
// (setNeedMute) is kept and applied to every engine it opens. initContext gives it the context to open
// sources with; init makes its main-thread handler.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.IOException;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {

    private static final int ERROR_OPEN_FAILED = -1;

    protected Context context;
    protected IPlayerManager playerManager;
    protected ICacheManager cacheManager;
    protected boolean needMute;
    private GSYMediaPlayerListener mListener;
    private Handler mMainHandler;

    protected void init() {
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    protected ICacheManager getCacheManager() {
        return CacheFactory.getCacheManager();
    }

    @Override
    public IPlayerManager getPlayer() {
        return playerManager;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean looping, boolean cache) {
        releasePlayer();
        boolean opened = false;
        if (!TextUtils.isEmpty(url) && context != null) {
            playerManager = getPlayManager();
            if (playerManager != null) {
                if (cache) {
                    cacheManager = getCacheManager();
                }
                try {
                    playerManager.initVideoPlayer(context, url, mapHeadData, looping, cacheManager, null);
                    playerManager.setNeedMute(needMute);
                    opened = true;
                } catch (IOException e) {
                    Debuger.printfError("cannot open " + url + ": " + e);
                }
            }
        }
        final boolean prepared = opened;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (prepared) {
                    mListener.onPrepared();
                } else {
                    mListener.onError(ERROR_OPEN_FAILED, 0);
                }
            }
        });
    }

    @Override
    public void start() {
        if (playerManager != null) {
            playerManager.start();
        }
    }

    @Override
    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public void seekTo(long position) {
        if (playerManager != null) {
            playerManager.seekTo(position);
        }
    }

    @Override
    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Frees the engine and the cache manager; the manager then belongs to no view. */
    @Override
    public void releaseMediaPlayer() {
        releasePlayer();
        mListener = null;
    }

    private void releasePlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        if (cacheManager != null) {
            cacheManager.release();
            cacheManager = null;
        }
    }

    private Handler mainHandler() {
        if (mMainHandler == null) {
            init();
        }
        return mMainHandler;
    }
}
