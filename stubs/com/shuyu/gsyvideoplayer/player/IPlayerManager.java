// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): a playback engine as the video
// managers drive it: open a source (through a cache manager when one is given), start, pause, seek,
// mute, report position and duration, release.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerManager {

    IMediaPlayer getMediaPlayer();

    void initVideoPlayer(Context context, String url, Map<String, String> header, boolean looping,
                         ICacheManager cacheManager, File cachePath) throws IOException;

    void start();

    void pause();

    void seekTo(long position);

    void setNeedMute(boolean needMute);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void release();
}
