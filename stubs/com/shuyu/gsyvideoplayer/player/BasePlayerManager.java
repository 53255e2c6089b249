// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): what the stand-in's engines
// (IjkPlayerManager, Exo2PlayerManager) share. They play nothing: the media player only keeps its source,
// volume, play state and position; the duration is 0. Muting sets the volume to 0, unmuting to 1.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Makes a new silent player on each initVideoPlayer call and sets the source through the cache
 * manager or directly. The mute choice outlives the player and is applied again after each source
 * is set. After release, isPlaying is false and the position is 0. Unlike the library's engines,
 * nothing is decoded or played.
 */
public abstract class BasePlayerManager implements IPlayerManager {

    private SilentMediaPlayer mMediaPlayer;
    private boolean mNeedMute;

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> header, boolean looping,
                                ICacheManager cacheManager, File cachePath) throws IOException {
        mMediaPlayer = new SilentMediaPlayer();
        mMediaPlayer.mLooping = looping;
        if (cacheManager != null) {
            cacheManager.doCacheLogic(context, mMediaPlayer, url, header, cachePath);
        } else {
            mMediaPlayer.setDataSource(context, Uri.parse(url), header);
        }
        setNeedMute(mNeedMute);
    }

    @Override
    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.mPlaying = true;
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.mPlaying = false;
        }
    }

    @Override
    public void seekTo(long position) {
        if (mMediaPlayer != null) {
            mMediaPlayer.mPosition = position;
        }
    }

    @Override
    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mMediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.mPlaying;
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer != null ? mMediaPlayer.mPosition : 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void release() {
        mMediaPlayer = null;
    }

    /** A media player that keeps its settings and plays nothing. */
    private static final class SilentMediaPlayer implements IMediaPlayer {

        private Uri mDataSource;
        private float mLeftVolume = 1f;
        private float mRightVolume = 1f;
        private boolean mLooping;
        private boolean mPlaying;
        private long mPosition;

        @Override
        public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
            mDataSource = uri;
        }

        @Override
        public void setVolume(float leftVolume, float rightVolume) {
            mLeftVolume = leftVolume;
            mRightVolume = rightVolume;
        }
    }
}
