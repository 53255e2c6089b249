// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the video manager as a player
// view uses it: the view that owns it (listener), opening a source, start/pause/seek, position and
// duration, and the engine in use (getPlayer, null until a source was opened).
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.util.Map;

public interface GSYVideoViewBridge {

    IPlayerManager getPlayer();

    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);

    void prepare(String url, Map<String, String> mapHeadData, boolean looping, boolean cache);

    void start();

    void pause();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    void releaseMediaPlayer();
}
